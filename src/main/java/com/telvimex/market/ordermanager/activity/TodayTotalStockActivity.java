/*
 * Loads today's stock totals from the server and lists each item that has a positive count, with a
 * price sum, and lets the user print the whole day's order after a confirm dialog. initViews
 * starts the stock request; on success its callback sets orderDetailBean and posts updateView to
 * the UI thread. The print button does nothing until orderDetailBean is set, so printing needs a
 * successful load first. Both requests send the same one-day window and entrance value.
 */
package com.telvimex.market.ordermanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.DateUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.order.bean.GetToadyStockPara;
import com.telvimex.market.order.bean.OrderDetailGoodBean;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;
import com.telvimex.market.ordermanager.widget.OrderInfoItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class TodayTotalStockActivity extends BaseActivity <IPage.IPageParams, ViewDataBinding> {

    private final String TAG = TodayTotalStockActivity.class.getSimpleName();

    @IwUi(R.id.title)
    CommonTitleView titleView;
    @IwUi(R.id.order_time)
    TextView orderTimeText;
    @IwUi(R.id.table_name)
    TextView tableName;
    @IwUi(R.id.flow_num)
    TextView flowNumText;
    @IwUi(R.id.tip)
    TextView tipText;
    @IwUi(R.id.dish_layout)
    LinearLayout dishLayout;
    @IwUi(R.id.price)
    TextView orderPrice;
    @IwUi(R.id.pick_dish_num)
    TextView pickDishNum;
    @IwUi(R.id.print_btn)
    TextView printBtn;

    /**
     * Stays null until getOrderStock gets a response with ret 1 and non-null data; it then holds
     * an empty bean whose only role here is to let onClick open the print dialog.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Starts this screen with the order number stored under the extra key "orderNo"; any exception
     * from building or starting the intent is printed and not rethrown.
     */
    public static void launchActivity(Activity activity, String orderNo) {
        try {
            Intent intent = new Intent();
            intent.setClass(activity, TodayTotalStockActivity.class);
            intent.putExtra("orderNo", orderNo);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The left title button closes the screen; the print button is routed to this activity's
        // onClick.
        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        printBtn.setOnClickListener(this);
        getOrderStock();
    }

    /**
     * Adds one OrderInfoItem row to dishLayout for each entry whose total is above zero; entries
     * with total 0 or below get no row and add nothing to the sum. Rows are appended, not
     * replaced, so calling this twice would list items twice.
     */
    final void updateView(List<OrderDetailGoodBean> list) {
        int priceTotal = 0;
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (final OrderDetailGoodBean bean : list) {
            if (bean.getTotal() > 0) {
                OrderInfoItem filterView = new OrderInfoItem(TodayTotalStockActivity.this);
                filterView.setData(bean);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens GoodsSortByOrderActivity for that entry's id.
                        GoodsSortByOrderActivity.launchActivity(TodayTotalStockActivity.this, bean.getId());
                    }
                });
                dishLayout.addView(filterView, lParams);
                // Sums price times count in the integer priceTotal, e.g. price 250 and total 3 add
                // 750.
                priceTotal += bean.getPrice() * bean.getTotal();
            }
        }
        // Divides by 100d to show the sum in yuan, so 750 is shown as "¥7.5".
        orderPrice.setText("¥" + priceTotal/100d);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result for request code 1 that came back RESULT_OK closes this screen; other
        // results are ignored.
        if (1 == requestCode && RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.print_btn:
                // No stock has loaded yet, so the print dialog is not offered.
                if (orderDetailBean == null) {
                    return;
                }
                confirmPrintOrder("确认打印总单？", "取消", "确认");
                break;
        }
    }

    private void confirmPrintOrder(final String title, String left, String right) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, R.layout.dialog_confirm_solid_white_radius_14dp);
        confirmDialog.setHideEditBox(false);
        confirmDialog.setTitle(title);
        confirmDialog.setLeftText(left);
        confirmDialog.setRightText(right);
        // Confirming closes the dialog before sending the print request; cancelling sends nothing.
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                confirmDialog.dismiss();
                printAllOrder();
            }
        });
        confirmDialog.show();
    }

    private void printAllOrder() {
        long startTime = DateUtil.getOrderStartTime();
        APIService service = NetProvider.getInstance().creatApiService();
        // The window runs from the day's start time in seconds to 86400 seconds later. The
        // entrance is the one getOrderStock sends, 2 or 1 from the store's online-pay setting.
        int entrance = UserModelManager.getInstance().getStoreInfo().isOnlinePay() ? 2 : 1;
        NetworkObserver.on(service.printAllOrder(new GetToadyStockPara(startTime/1000, startTime/1000 + 24 * 60 * 60 * 1000/1000, entrance)))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(stockBeanBaseResponse -> {
            // A toast is shown only when ret is 1 and data is non-null; other responses give no
            // feedback here.
            if (1 == stockBeanBaseResponse.getRet() && stockBeanBaseResponse.getData() != null) {
                showToast("打印成功!");
            }
        });
    }

    private void getOrderStock() {
        long startTime = DateUtil.getOrderStartTime();
        APIService service = NetProvider.getInstance().creatApiService();
        showProgress("");
        // entrance depends on whether the store supports online payment
        int entrance = 1;
        if (UserModelManager.getInstance().getStoreInfo().isOnlinePay()) {
            entrance = 2;
        }
        // Sends seconds: a start of 5000 ms gives the window 5 to 86405. Progress is hidden in
        // doOnComplete, after the response has been handled.
        NetworkObserver.on(service.getTodayStock(new GetToadyStockPara(startTime/1000, startTime/1000 + 24 * 60 * 60 * 1000/1000, entrance)))
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete(this::hideProgress).subscribe(
                        stockBeanBaseResponse -> {
                            if (1 == stockBeanBaseResponse.getRet() && stockBeanBaseResponse.getData() != null) {
                                orderDetailBean = new OrderDetailBean();
                                // updateView is posted through tableName so the rows are built on
                                // that view's UI thread queue.
                                tableName.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateView(stockBeanBaseResponse.getData());
                                    }
                                });
                            }
                        });
    }
}
