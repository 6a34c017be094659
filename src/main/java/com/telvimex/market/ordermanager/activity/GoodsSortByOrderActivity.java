/*
 * Screen listing the goods of one order within a one-day window, with a print action that asks for
 * confirmation first. The order id arrives as an int extra and is read in initViews, which also
 * starts the detail request. The detail and print requests build the same parameters from the id,
 * a window start from DateUtil and the store's online-pay flag. Each returned item becomes a
 * GoodSortByOrderItem row added to dishLayout.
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
import com.telvimex.market.order.bean.GetGoodDetailPara;
import com.telvimex.market.order.bean.OrderDetailGoodBean;
import com.telvimex.market.order.bean.OrderItemsNewBean;
import com.telvimex.market.ordermanager.widget.GoodSortByOrderItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class GoodsSortByOrderActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    @IwUi(R.id.title)
    CommonTitleView titleView;
    private final String TAG = "OrderDetailActivity";
    @IwUi(R.id.print_btn)
    TextView printBtn;

    @IwUi(R.id.dish_layout)
    LinearLayout dishLayout;

    @IwUi(R.id.flow_num)
    TextView flowNumText;

    @IwUi(R.id.order_time)
    TextView orderTimeText;


    @IwUi(R.id.table_name)
    TextView tableName;

    @IwUi(R.id.pick_dish_num)
    TextView pickDishNum;

    /**
     * Order id from the intent; 0 when the extra is missing.
     */
    private int mId;

    private OrderDetailGoodBean mOrderDetailGoodBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_sort_by_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // launchActivity writes the id under this same key, so the two must stay in step.
        mId = getIntent().getIntExtra("OrderDetailGoodBean",0);
        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                GoodsSortByOrderActivity.this.finish();
            }
        });

        printBtn.setOnClickListener(view -> {
            confirmPrintOrder("确认打印详单？","取消","确认");
        });

        getDetail();
    }

    private void confirmPrintOrder(String content, String leftText, String rightText){
        // No left-button listener is set; the print request runs only from the right button, after
        // the dialog is dismissed.
        final ConfirmDialog confirmDialog = new ConfirmDialog(GoodsSortByOrderActivity.this, R.layout.dialog_confirm_solid_white_radius_14dp);
        confirmDialog.setHideEditBox(false);
        confirmDialog.setTitle(content);
        confirmDialog.setLeftText(leftText);
        confirmDialog.setRightText(rightText);
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                confirmDialog.dismiss();
                printGoodsDetail();
            }
        });
        confirmDialog.show();
    }

    private void updateView(List<OrderItemsNewBean> list) {
        // One layout-params object is shared by all rows: full width, with height fitting the
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows are appended without removing existing children, so each call adds to what is
        // already shown.
        for (OrderItemsNewBean itemsNewBean:list) {
            GoodSortByOrderItem goodSortByOrderItem = new GoodSortByOrderItem(this);
            goodSortByOrderItem.setData(itemsNewBean);
            dishLayout.addView(goodSortByOrderItem,params);
        }
    }

    private void printGoodsDetail() {
        APIService api = NetProvider.getInstance().creatApiService();
        long startTime = DateUtil.getOrderStartTime();
        // The window spans 86,400,000 ms, which is 24 hours. Both ends are divided by 1000, so the
        // server receives seconds; e.g. a start of 1,700,000,000,000 ms becomes 1,700,000,000 and
        // the end becomes 1,700,086,400.
        long endTime = startTime + 86400000L;
        showProgress("");

        // Printing sends the same pay type as getDetail, 2 or 1 from the store's
        // online-pay setting.
        int payType = UserModelManager.getInstance().getStoreInfo().isOnlinePay() ? 2 : 1;
        NetworkObserver.on(api.printGoodsDetail(new GetGoodDetailPara(mId, startTime / 1000, endTime / 1000,payType)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(resp -> {
                    // Only ret 1 shows the success toast; other results show nothing from here.
                    if (resp.getRet() == 1) {
                        showToast("打印成功!");
                    }
                });
    }

    private void getDetail() {
        APIService api = NetProvider.getInstance().creatApiService();
        long startTime = DateUtil.getOrderStartTime();
        long endTime = startTime + 86400000L;
        showProgress("");
        // 2 for stores with online pay, otherwise 1.
        int payType = UserModelManager.getInstance().getStoreInfo().isOnlinePay() ? 2 : 1;

        NetworkObserver.on(api.getGoodDetailById(new GetGoodDetailPara(mId, startTime / 1000, endTime / 1000,payType)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(resp -> {
                    // Null data leaves the list empty.
                    if (resp.getRet() == 1 && resp.getData() != null) {
                        updateView(resp.getData());
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 with RESULT_OK also closes this screen.
        if (requestCode == 1) {
            if (RESULT_OK == resultCode) {
                finish();
            }
        }
    }

    /**
     * Takes the order id; any exception while starting is caught and printed.
     */
    public static void launchActivity(Activity activity, int id) {
        try {
            Intent intent = new Intent();
            intent.setClass(activity, GoodsSortByOrderActivity.class);
            intent.putExtra("OrderDetailGoodBean", id);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
