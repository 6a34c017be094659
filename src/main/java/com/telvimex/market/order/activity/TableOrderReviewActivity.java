/*
 * Shows one table order: amount, table, pickup number, head count, note, and its dishes grouped by
 * ordering batch. It also offers the actions around that order. `initData` loads the order by
 * number and `updateView` rebuilds the dish list; each dish row opens a return-dish dialog, and a
 * confirmed return is posted before the order is reloaded through `initData`. The title's right
 * button opens a popup with change-table, reprint and close-order actions. "Add more" fetches the
 * table and opens the ordering page; confirm opens checkout for a result, and `RESULT_OK` from
 * checkout finishes this page.
 */
package com.telvimex.market.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.network.bean.TableOrderInfo;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.widget.DialogConfirmWidget;
import com.telvimex.market.databinding.ActivityTableOrderReviewBinding;
import com.telvimex.market.order.widget.OrderDishItemView;
import com.telvimex.market.order.widget.RevokeDishWidget;
import com.telvimex.market.ordermanager.popup.OperationPopupWindow;
import com.telvimex.market.ordermanager.popup.SelectPrinterPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 回顾餐桌订单Activity
 */
public class TableOrderReviewActivity extends BaseActivity<TableOrderReviewActivity.PageParams, ActivityTableOrderReviewBinding> {
    /**
     * Pairs the checkout launch with its check in `onActivityResult`.
     */
    private static final int REQUEST_CODE_CHECKOUT = 1000;
    /**
     * `deskId` and `deskName` stay null until `updateView` runs; "add more" and change-table read
     * them.
     */
    private String deskId;
    private String deskName;
    private APIService apiService = NetProvider.getInstance().creatApiService();
    private OperationPopupWindow operationPopupWindow;
    private SelectPrinterPopupWindow selectPrinterPopupWindow;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        dataBinding.title.setOnLeftClick(v -> finish());
        dataBinding.title.setOnRightClick(v -> {
            showOperationPop();
        });
        dataBinding.addMoreDish.setOnClickListener(v -> {
            // Table info is fetched again on every tap, and that response, not the order data, is
            // what the ordering page receives.
            NetworkObserver.on(apiService.getTableInfo(new APIService.GetTablepara(deskId)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseTableInfoResponse -> {
                        if (baseTableInfoResponse.getRet() == 1 && baseTableInfoResponse.getData() != null) {
                            IPage.PageName.orderDish.pageParam = new OrderDishesActivity.PageParams(baseTableInfoResponse.getData());
                            appStartPage(IPage.PageName.orderDish);
                        }
                    });
        });
        dataBinding.confirmOrderBtn.setOnClickListener(v -> {
            // The outcome returns through `onActivityResult` under `REQUEST_CODE_CHECKOUT`.
            IPage.PageName.checkOutActivity.pageParam = new CheckOutActivity.PageParams(pageParams.getOrderNum(), 1);
            appStartPageForResult(IPage.PageName.checkOutActivity,REQUEST_CODE_CHECKOUT);
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Also called with a null bundle after a successful dish return, to reload the order.
        NetworkObserver.on(apiService.getTableOrderInfo(new TableOrderInfo.OrderParam(pageParams.getOrderNum())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getRet() == 1 && baseResponse.getData() != null) {
                        updateView(baseResponse.getData());
                    }
                });
    }

    private void updateView(TableOrderInfo.OrderData orderData) {
        deskId = orderData.getStore_table_id();
        deskName = orderData.getStore_table_name();
        dataBinding.payAmount.setText("¥" + orderData.getTotal_price());
        dataBinding.deskNum.setText(orderData.getStore_table_name());
        dataBinding.pickNum.setText(orderData.getPickup_num());
        dataBinding.userNum.setText(orderData.getPeople_num());
        dataBinding.tipText.setText(orderData.getOrder_desc());

        // Clearing first lets a reload replace the rows instead of appending duplicates.
        dataBinding.dishLayout.removeAllViews();

        // Each batch adds a header view followed by one row per dish, and null entries are
        // skipped. For example, batches of 3 and 1 dishes give 6 children: header, 3 rows, header,
        // 1 row.
        for (TableOrderInfo.TimeRelateDishInfo timeDishInfo : orderData.getDetail()) {
            if (timeDishInfo == null) {
                continue;
            }
            //每个时间点的自定义view
            View timeInfoView = LayoutInflater.from(this).inflate(R.layout.layout_order_dish_time, dataBinding.dishLayout, false);
            dataBinding.dishLayout.addView(timeInfoView);
            ((TextView) timeInfoView.findViewById(R.id.time)).setText(timeDishInfo.getCreate_time());
            TextView tvNum = (TextView) timeInfoView.findViewById(R.id.num);
            // A `canceled_parent_no` of 0 marks a normal batch. A non-zero value marks a return
            // record: its count is hidden and its rows use the `revokeDish` type.
            if (timeDishInfo.getCanceled_parent_no() == 0) {    //非退菜记录
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(timeDishInfo.getNum());
            } else {
                tvNum.setVisibility(View.GONE);
            }
            for (TableOrderInfo.DishInfo dishInfo : timeDishInfo.getData()) {
                if (dishInfo == null) {
                    continue;
                }
                final OrderDishItemView dishItemView = new OrderDishItemView(this);
                // 15 dp is converted to pixels so the row padding scales with screen density.
                int padding = UIUtils.dip2px(15);
                dishItemView.setPadding(padding, padding, padding, padding);
                dishItemView.setData(new OrderDishItemView.Data(dishInfo
                        , timeDishInfo.getCanceled_parent_no() == 0 ? OrderDishItemView.DishItemType.orderDish : OrderDishItemView.DishItemType.revokeDish));
                dataBinding.dishLayout.addView(dishItemView);
                // Set on every row, including return records; it hands the row's raw `DishInfo` to
                // the return dialog.
                dishItemView.setListener(view -> {
                    showConfirmRevokeDish(view.getData().getRawData());
                });
            }
        }
    }

    /**
     * 展示操作弹窗
     */
    private void showOperationPop() {
        // The `switch` below maps positions 0, 1 and 2 to these entries in insertion order, so
        // reordering the list changes the actions.
        List<OperationPopupWindow.OperationBean> operations = new ArrayList<>();
        operations.add(new OperationPopupWindow.OperationBean(R.drawable.exchange_table, "转台"));
        operations.add(new OperationPopupWindow.OperationBean(R.drawable.ic_supply_print, "补打印"));
        operations.add(new OperationPopupWindow.OperationBean(R.drawable.icon_close, "关闭订单"));

        // A popup already showing is dismissed, and `show` is still called after the branch.
        // Otherwise a new popup and its listener are built before being shown under the title.
        if (operationPopupWindow != null && operationPopupWindow.isShowing()) {
            operationPopupWindow.dismiss();
        } else {
            operationPopupWindow = new OperationPopupWindow(this, operations);
            operationPopupWindow.setOnItemClickListener((view, position) -> {
                switch (position) {
                    case 0://转台
                        IPage.PageName.changeTable.pageParam = new ChangeTableActivity.PageParams(deskId, deskName);
                        appStartPage(IPage.PageName.changeTable);
                        break;
                    case 1://补打印
                        showSelectPrinterPopup();
                        break;
                    case 2://关闭订单
                        showConfirmRevokeOrder();
                        break;
                    default:
                        break;
                }
            });
        }
        operationPopupWindow.show(dataBinding.title);
    }

    /**
     * 展示选择打印机弹窗
     */
    private void showSelectPrinterPopup() {
        // Same pattern as the operation popup, anchored to the confirm button.
        if (selectPrinterPopupWindow != null && selectPrinterPopupWindow.isShowing()) {
            selectPrinterPopupWindow.dismiss();
        } else {
            selectPrinterPopupWindow = new SelectPrinterPopupWindow(this);
            selectPrinterPopupWindow.setOnConfirmClickListener(new SelectPrinterPopupWindow.onConfirmClickListener() {
                @Override
                public void onConfirmClick(List<Integer> printTypes) {
                    //打印
                    dealPrintInfo(printTypes);
                }
            });
        }
        selectPrinterPopupWindow.show(dataBinding.confirmOrderBtn);

    }

    /**
     * A null or empty list sends nothing. Otherwise it asks the server to print the order with the
     * chosen printer types and toasts the outcome from `ret`.
     */
    public void dealPrintInfo(List<Integer> printTypes) {
        if (printTypes !=null&&printTypes.size()>0) {
            NetworkObserver.on(NetProvider.getInstance().creatApiService().getPrintInfo(new APIService.PrintInfoPara(pageParams.getOrderNum(),printTypes)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getRet() == 1) {
                            showToast("申请打印成功");
                        } else {
                            showToast("申请打印失败");
                        }
                    });
        }


    }

    /**
     * 展示确认撤单弹窗
     */
    private void showConfirmRevokeOrder() {
        // Only confirming calls `revokeOrder`; cancelling does nothing.
        UIUtils.showConfirmDialog(this, "关闭订单", "是否要关闭本桌订单？", "取消", "关闭订单", new DialogConfirmWidget.OnDialogConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                revokeOrder();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 申请撤单
     */
    private void revokeOrder() {
        NetworkObserver.on(NetProvider.getInstance().<Boolean>creatApiService().retreatOrder(new APIService.RetreatOrderPara(pageParams.getOrderNum())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Requires `ret` 1 and a data value of `true`; null or `false` data counts as
                    // failure. Success closes this page.
                    if (response.getRet() == 1 && response.getData() != null&&response.getData() ) {
                        showToast("撤单成功！");
                        finish();
                    } else {
                        showToast("撤单失败了！");
                    }
                });
    }

    /**
     * 展示确认退菜弹窗
     */
    private void showConfirmRevokeDish(TableOrderInfo.DishInfo data) {
        // A new dialog is built on every tap, and the widget starts from the dish's current count.
        // Confirming dismisses the dialog and returns the number the user chose.
        Dialog confirmRevokeDishDialog = new Dialog(this);
        RevokeDishWidget revokeDishWidget = new RevokeDishWidget(this);
        revokeDishWidget.setPage(this);
        revokeDishWidget.setNum(data.getNum());
        revokeDishWidget.setListener(new RevokeDishWidget.OnRevokeDishClickListener() {
            @Override
            public void onRevokeOrderCancelClick() {
                confirmRevokeDishDialog.dismiss();
            }

            @Override
            public void onRevokeOrderConfirmClick(String reason, int num) {
                confirmRevokeDishDialog.dismiss();
                revokeDish(data, num);
            }
        });
        confirmRevokeDishDialog.setContentView(revokeDishWidget);
        confirmRevokeDishDialog.show();
    }

    /**
     * 申请退菜
     */
    private void revokeDish(TableOrderInfo.DishInfo data, int returnNum) {
        // The request body carries a set with one map of `order_item_no` and `num` as strings;
        // returning 2 of a dish sends `num` "2".
        Set<Map<String, String>> order_items = new HashSet<>();
        Map<String, String> map = new HashMap<>();
        order_items.add(map);
        map.put("order_item_no", data.getOrder_item_no());
        map.put("num", returnNum + "");
        APIService.RevokeDishParam param = new APIService.RevokeDishParam(pageParams.getOrderNum(), order_items);
        NetworkObserver.on(apiService.revokeDishes(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getRet() == 1 && baseResponse.getData() != null) {
                        // The order is reloaded only when the return succeeds with data, so the
                        // list shows the updated dishes.
                        initData(null);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed checkout closes this review page; any other result keeps it open.
        if(requestCode ==REQUEST_CODE_CHECKOUT&&RESULT_OK ==resultCode)
            finish();

    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_order_review;
    }

    /**
     * 启动页面的参数
     */
    public static class PageParams extends IPage.IPageParams {
        /**
         * Key for loading the order, checkout, printing, closing and dish returns.
         */
        private String orderNum;

        public PageParams(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public PageParams setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }
    }
}
