/*
 * Shows one order's details and lets staff print it or move it to its next status. initViews takes
 * the order number and OrderInfoBean from the page params and wires the toolbar. Each onResume
 * fetches the order detail. The server's item list and note are merged with the passed-in
 * OrderInfoBean into an OrderDetailBean, which updateView renders, choosing action buttons by
 * status. Each status change or print passes through a ConfirmDialog first; changeOrderStatus then
 * picks the cancel, complete or pick call by matching entries of orderStatusDb, which initData
 * loads from a string array resource.
 */
package com.telvimex.market.ordermanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.databinding.ActivityOrderDetailsNewBinding;
import com.telvimex.market.mine.bean.PrintOrderPara;
import com.telvimex.market.order.bean.ChangeOrderStatusPara;
import com.telvimex.market.order.bean.OrderInfoBean;
import com.telvimex.market.order.bean.OrderItemsBean;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;
import com.telvimex.market.ordermanager.popup.OperationPopupWindow;
import com.telvimex.market.ordermanager.popup.SelectPrinterPopupWindow;
import com.telvimex.market.ordermanager.widget.OrderInfoItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding type is generated from activity_order_details_new, the layout named by getLayoutId,
 * and updateView sets its views directly.
 */
public class OrderDetailsNewActivity extends BaseActivity<OrderDetailsNewActivity.PageParams, ActivityOrderDetailsNewBinding> {

    /**
     * Passed by jumpToCloseOrder when it opens the close-order page; onActivityResult never checks
     * it, so any RESULT_OK finishes this page.
     */
    public static final int REQUEST_CODE = 0x3e8;
    private final String TAG = "OrderDetailsNewActivity";

    /**
     * Order summary handed in through PageParams. Every network call here takes its id from it,
     * and so do the pickup code, status, time, total and contact shown, so it must be non-null
     * before onResume calls getId.
     */
    private OrderInfoBean mOrderInfoBean;

    /**
     * Last bean passed to updateView; the operation popup's print item reads it, and it stays null
     * until the first successful load.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Only read by jumpToCloseOrder, as the order number given to the close-order page.
     */
    private String orderNo = "";
    private OperationPopupWindow operationPopupWindow;
    private SelectPrinterPopupWindow selectPrinterPopupWindow;

    /**
     * Status keys from the order_status_db array: index 1 is sent for picking, 2 for delivery and
     * 3 for closing, so the array needs at least four entries.
     */
    String[] orderStatusDb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_new;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }


    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        dataBinding.toolbar.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderNo = pageParams.getOrderNo();
        mOrderInfoBean = pageParams.getOrderInfoBean();
        // The right toolbar text starts printing; updateView hides it for any status other than 1,
        // 2 or 4.
        dataBinding.toolbar.setOnRightClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {

                confirmPrintOrder("确认打印订单？", "取消", "确认");

            }
        });
    }

    /**
     * The right button dismisses the dialog and then prints by mOrderInfoBean's id. No left-button
     * listener is set here, so that button only does what ConfirmDialog does by default.
     */
    private void confirmPrintOrder(String title, String leftText, String rightText) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, R.layout.dialog_confirm_solid_white_radius_14dp);
        confirmDialog.setHideEditBox(false);
        confirmDialog.setTitle(title);
        confirmDialog.setLeftText(leftText);
        confirmDialog.setRightText(rightText);
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                    confirmDialog.dismiss();
                    printOrder(mOrderInfoBean.getId());

            }
        });
        confirmDialog.show();
    }


    /**
     * Same dialog pattern as confirmPrintOrder, but the confirmed action is changeOrderStatus with
     * one of the orderStatusDb keys.
     */
    private void confirmChangeOrder(String title, String leftText, String rightText, String status) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, R.layout.dialog_confirm_solid_white_radius_14dp);
        confirmDialog.setHideEditBox(false);
        confirmDialog.setTitle(title);
        confirmDialog.setLeftText(leftText);
        confirmDialog.setRightText(rightText);
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                confirmDialog.dismiss();
                changeOrderStatus(status);
            }
        });
        confirmDialog.show();
    }

    /**
     * 根据订单ID打印订单
     */
    private void printOrder(int orderId) {
        // The order id is wrapped in a one-element list of Long because PrintOrderPara takes a
        // list, e.g. id 42 becomes [42L].
        APIService apiService = NetProvider.getInstance().creatApiService();
        List<Long> ids = new ArrayList<Long>();

        ids.add(Long.valueOf(orderId));


        NetworkObserver.on(apiService.printOrder(new PrintOrderPara(ids)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderItemsBeanArrayListBaseResponse -> {
                    // A toast appears only when ret is 1 and data is present; subscribe gets no
                    // error callback, so other outcomes show nothing here.
                    if (orderItemsBeanArrayListBaseResponse.getRet() == 1) {

                        if (orderItemsBeanArrayListBaseResponse.getData() != null) {
                            showToast("打印成功!");
                        }
                    }

                });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the page current after returning from another screen;
        // the int id is turned into a string by concatenation.
        getDetailOrder(mOrderInfoBean.getId() + "");
    }

    /**
     * 获取详情订单列表
     */
    private void getDetailOrder(String order_id) {

        // The loading indicator is hidden in doOnComplete, after the response has been handled.
        showLoading("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.getOrderDetail(new APIService.OrderIdPara(order_id)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideLoading)
                .subscribe(orderItemsBeanArrayListBaseResponse -> {

                    if (orderItemsBeanArrayListBaseResponse.getRet() == 1) {

                        if (orderItemsBeanArrayListBaseResponse.getData() != null) {

                            // This local shadows the field; updateView stores it into the field.
                            // Only the item list and the note come from the response. Status,
                            // time, total and contact come from mOrderInfoBean as it was at
                            // launch, and order_no holds the numeric id, so dealPrintInfo sends
                            // that id.
                            OrderDetailBean orderDetailBean = new OrderDetailBean();
                            orderDetailBean.setPickup_num(mOrderInfoBean.getPickup_code()+"");
                            orderDetailBean.setOrder_no(mOrderInfoBean.getId()+"");
                            orderDetailBean.setOrder_status(mOrderInfoBean.getPayStatus());
                            orderDetailBean.setC_t(mOrderInfoBean.getTime());
                            orderDetailBean.setTotal_price(mOrderInfoBean.getTotal_amontString());
                            orderDetailBean.setDetail(orderItemsBeanArrayListBaseResponse.getData().getItemList());
                            orderDetailBean.setPhone(mOrderInfoBean.getPhone());
                            orderDetailBean.setAddress(mOrderInfoBean.getAddress());
                            orderDetailBean.setTake_name(mOrderInfoBean.getTake_name());
                            orderDetailBean.setCloseReason(orderItemsBeanArrayListBaseResponse.getData().getOrder().getNote());
                            updateView(orderDetailBean);

                        }
                    }

                });
    }

    /**
     * A null bean leaves the screen unchanged; otherwise the bean is stored and bound, then text,
     * item rows, sort label and buttons are refreshed.
     */
    private void updateView(OrderDetailBean orderDetailBean) {
        if (orderDetailBean == null) {
            return;
        }

        this.orderDetailBean = orderDetailBean;
        dataBinding.setOrderdetail(orderDetailBean);
        dataBinding.toolbar.setTitle("订单");
        dataBinding.dishText.setText("订单号:" + orderDetailBean.getPickup_num() + " 电话:" + orderDetailBean.getPhone() + "  " + orderDetailBean.getTake_name() + " " + orderDetailBean.getAddress());
        // getStatusColor returns a resource id, which getColor turns into the colour value.
        dataBinding.orderStatus.setTextColor(getResources().getColor(getStatusColor(orderDetailBean.getOrder_status())));
        dataBinding.orderAddress.setText(orderDetailBean.getAddress());
        dataBinding.orderName.setText(orderDetailBean.getPhone() + "  " + orderDetailBean.getTake_name());
        dataBinding.tipText.setText("备注:" + orderDetailBean.getCloseReason());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The old rows are cleared first because updateView runs after every resume; without this,
        // item rows would pile up.
        dataBinding.dishLayout.removeAllViews();
        if (orderDetailBean.getItemList() != null && orderDetailBean.getItemList().size() > 0) {
            for (OrderItemsBean orderItemsBean : orderDetailBean.getItemList()) {
                // Items with a quantity of zero or less get no row.
                if (orderItemsBean.getNum() > 0) {
                    OrderInfoItem orderInfoItem = new OrderInfoItem(this);
                    orderInfoItem.setData(orderItemsBean);
                    dataBinding.dishLayout.addView(orderInfoItem, layoutParams);
                }
            }
        }


        // Both branches set the same label: goodstatus 1 gives the unsorted text and any other
        // value gives the sorted text.
        if (orderDetailBean.getOrder_status() == 5) {
            if (orderDetailBean.getGoodstatus() == 1) {
                dataBinding.payStatus.setText("未分拣");
            } else {
                dataBinding.payStatus.setText("已分拣");
            }

        } else {
            if (orderDetailBean.getGoodstatus() == 1) {
                dataBinding.payStatus.setText("未分拣");
            } else {
                dataBinding.payStatus.setText("已分拣");
            }
        }

        // Only statuses 1 and 2 set this flag, which shows the bottom button bar and lifts the
        // scroll area above it.
        boolean allButton = false;
        // Status 1 offers closing (key 3). The confirm button gets a pick action (key 1) but is
        // hidden, so only close is reachable.
        if (orderDetailBean.getOrder_status() == 1) {
            allButton = true;
            dataBinding.buttonLayout.setVisibility(View.VISIBLE);
            dataBinding.formalBtn.setVisibility(View.GONE);
            dataBinding.closeOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmChangeOrder("确认关闭订单？", "取消", "确认", orderStatusDb[3]);
                }
            });
            dataBinding.confimOrderBtn.setVisibility(View.GONE);

            dataBinding.confimOrderBtn.setText("确认分拣？");
            dataBinding.confimOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmChangeOrder("确认分拣订单？", "取消", "确认", orderStatusDb[1]);
                }
            });

        } else if (orderDetailBean.getOrder_status() == 2) {
            // Status 2 offers closing (key 3) and delivery confirmation (key 2), with both buttons
            // left visible.
            allButton = true;
            dataBinding.formalBtn.setVisibility(View.GONE);
            dataBinding.buttonLayout.setVisibility(View.VISIBLE);
            dataBinding.closeOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmChangeOrder("确认关闭订单？", "取消", "确认", orderStatusDb[3]);
                }
            });

            dataBinding.confimOrderBtn.setText("确认送达？");
            dataBinding.confimOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmChangeOrder("确认送达订单？", "取消", "确认", orderStatusDb[2]);
                }
            });

        } else if (orderDetailBean.getOrder_status() != 4) {
            // Any status except 1, 2 or 4 hides printing and all buttons; for status 4 these views
            // keep their earlier visibility.
            dataBinding.toolbar.hideRightText();
            dataBinding.buttonLayout.setVisibility(View.GONE);
            dataBinding.formalBtn.setVisibility(View.GONE);
        }

        if (allButton) {
            // The cast needs scrollLayout's parent to be a RelativeLayout; the 50dp bottom margin
            // keeps content from sitting under the button bar.
            RelativeLayout.LayoutParams paramsbutton = (RelativeLayout.LayoutParams) dataBinding.scrollLayout.getLayoutParams();
            paramsbutton.bottomMargin = dip2px(50);
            dataBinding.scrollLayout.setLayoutParams(paramsbutton);
            dataBinding.allButtonLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.allButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A showing popup is dismissed; otherwise a new one is built with the single reprint item.
     * Either way show is then called on the toolbar anchor. Clicking an item prints with the
     * orderDetailBean field.
     */
    private void showOperationPop() {
        List<OperationPopupWindow.OperationBean> list = new ArrayList<>();
        OperationPopupWindow.OperationBean reprintBean = new OperationPopupWindow.OperationBean(R.drawable.ic_supply_print, "补打小票");
        list.add(reprintBean);
        if (null != operationPopupWindow && operationPopupWindow.isShowing()) {
            operationPopupWindow.dismiss();
        } else {
            operationPopupWindow = new OperationPopupWindow(this, list);
            operationPopupWindow.setOnItemClickListener(new OperationPopupWindow.onItemClickListener() {
                @Override
                public void onClick(View view, int pos) {
                    dealPrint(orderDetailBean);
                }
            });
        }
        operationPopupWindow.show(dataBinding.toolbar);
    }

    private void dealRefund() {

    }

    private void dealPrint(OrderDetailBean orderDetailBean) {
        showSelectPrinterPopup(orderDetailBean);
    }

    /**
     * Same toggle as showOperationPop. The confirm listener holds the bean given when this popup
     * was created and passes the chosen printer indexes on.
     */
    private void showSelectPrinterPopup(OrderDetailBean orderDetailBean) {
        if (null != selectPrinterPopupWindow && selectPrinterPopupWindow.isShowing()) {
            selectPrinterPopupWindow.dismiss();
        } else {
            selectPrinterPopupWindow = new SelectPrinterPopupWindow(this);
            selectPrinterPopupWindow.setOnConfirmClickListener(new SelectPrinterPopupWindow.onConfirmClickListener() {
                @Override
                public void onConfirmClick(List<Integer> selectPrinterIndexList) {
                    dealPrintInfo(orderDetailBean, selectPrinterIndexList);
                }
            });
        }
        selectPrinterPopupWindow.show(dataBinding.toolbar);
    }

    /**
     * Returns without a request or message when the bean is null or no printer is chosen.
     * Otherwise it sends order_no and the index list; ret 1 shows the success toast and any other
     * ret shows the failure toast.
     */
    public void dealPrintInfo(OrderDetailBean orderDetailBean, List<Integer> selectPrinterIndexList) {
        if (orderDetailBean == null) {
            return;
        }
        if (selectPrinterIndexList == null || selectPrinterIndexList.size() <= 0) {
            return;
        }
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.getPrintInfo(new APIService.PrintInfoPara(orderDetailBean.getOrder_no(), selectPrinterIndexList)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(printInfoBeanBaseResponse -> {
                    if (printInfoBeanBaseResponse.getRet() == 1) {
                        showToast("申请打印成功");
                    } else {
                        showToast("申请打印失败");
                    }

                });

    }

    /**
     * 调到关闭订单页面
     */
    private void jumpToCloseOrder(OrderDetailBean orderDetailBean) {
        // The amount is filled only for status 10, from the real amount, and is otherwise the
        // empty string. A null bean opens nothing.
        String amount = "";
        if (orderDetailBean != null) {
            if (orderDetailBean.getOrder_status() == 10) {
                amount = orderDetailBean.getReal_amount();
            }
            // The close-order page gets its params through this static slot on the page enum, so
            // it must be set before appStartPageForResult.
            IPage.PageName.closeOrder.pageParam = new CloseOrderActivity.PageParams(orderNo, amount);
            appStartPageForResult(IPage.PageName.closeOrder, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this page, whichever request it answers.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }


    /**
     * 执行具体的操作
     */
    private void changeOrderStatus(String status) {
        try {

            APIService apiService = NetProvider.getInstance().creatApiService();
            ChangeOrderStatusPara changeOrderStatus = new ChangeOrderStatusPara(mOrderInfoBean.getId(), status);
            Observable<BaseResponse<Object>> jsonRetObservable = null;

            // Keys are compared ignoring case, in the order close, deliver, pick. A status
            // matching none of them leaves the observable null when it is handed to
            // NetworkObserver.on.
            if (status.equalsIgnoreCase(orderStatusDb[3])) {
                jsonRetObservable = apiService.cancelOrderV2(new APIService.OrderIdPara(mOrderInfoBean.getId() + ""));
            } else if (status.equalsIgnoreCase(orderStatusDb[2])) {
                jsonRetObservable = apiService.completeOrderV2(new APIService.OrderIdPara(mOrderInfoBean.getId() + ""));
            } else if (status.equalsIgnoreCase(orderStatusDb[1])) {
                jsonRetObservable = apiService.pickOrderV2(new APIService.OrderIdPara(mOrderInfoBean.getId() + ""));
            }


            NetworkObserver.on(jsonRetObservable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        // Success shows a toast and closes the page; a ret other than 1 leaves the
                        // page open with no message.
                        if (response != null) {
                            if (response.getRet() == 1) {
                                showToast("设置成功");
                                finish();
                            }
                        }

                    });
        } catch (Exception e) {
            // This catch only covers exceptions thrown while the request is being built, such as a
            // null status; errors emitted later by the observable do not reach it.
            e.printStackTrace();
        }
    }




    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Fills the status keys that changeOrderStatus and the button handlers index into.
        orderStatusDb = getResources().getStringArray(R.array.order_status_db);
    }


    /**
     * Carries the order number and OrderInfoBean into this page; initViews copies both into the
     * activity's fields.
     */
    public static class PageParams extends IPage.IPageParams {

        private String orderNo;
        private OrderInfoBean orderInfoBean;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public OrderInfoBean getOrderInfoBean() {
            return orderInfoBean;
        }

        public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
            this.orderInfoBean = orderInfoBean;
        }

        public PageParams(String orderNo, OrderInfoBean orderInfoBean) {
            this.orderNo = orderNo;
            this.orderInfoBean = orderInfoBean;
        }
    }

    /**
     * Maps a status to a colour resource id: 5 is grey, 2, 3 and 4 each have their own colour, and
     * any other value is black. For example, status 1 falls through to color_black.
     */
    private int getStatusColor(int status) {
        int color;
        switch (status) {

            case 5:
                color = R.color.color_999999;
                break;

            case 2:
                color = R.color.color_FFFD552D;
                break;
            case 3:
                color = R.color.color_FFF96A0E;
                break;
            case 4:
                color = R.color.color_FF02AE02;
                break;
            default:
                color = R.color.color_black;
        }
        return color;
    }
}
