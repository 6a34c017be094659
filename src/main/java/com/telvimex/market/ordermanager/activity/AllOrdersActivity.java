/*
 * Paged order list: initData loads page 1, scrolling to the bottom appends later pages, and
 * tapping a row opens a detail screen and remembers that row. The first-load and load-more paths
 * share paging state. pageCurrent stays 1, pageCurrentLoadMore tracks the next page to append,
 * isLoadingMore blocks overlapping appends, and hasMore stops them once a page comes back empty.
 * When the user returns, onResume may fetch the tapped order's detail and replace the remembered
 * row with its pay status.
 */
package com.telvimex.market.ordermanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.order.activity.TableOrderReviewActivity;
import com.telvimex.market.order.bean.OrderInfoBean;
import com.telvimex.market.ordermanager.adapter.OrdersAdapter;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list screen. For pay status 2, tapping an order opens the review screen; otherwise it
 * opens the stock screen. The order's id is kept so its row can be refreshed on return.
 */
public class AllOrdersActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    @IwUi(R.id.title)
    private CommonTitleView titleView;

    @IwUi(R.id.order_list)
    private RecyclerView orderRecycler;

    private final String TAG = "";

    private OrdersAdapter adapter;

    /**
     * Page requested by a full reload; getAllOrders resets it to 1.
     */
    private int pageCurrent = 1;
    /**
     * Next page to append; it starts at 2 and advances only after a load-more response with ret 1.
     */
    private int pageCurrentLoadMore = 2;
    private String currentOrderNum = null;
    /**
     * Adapter position of the last tapped row; getOrderDetail writes the refreshed status there,
     * so it must still point at the same row when the user returns.
     */
    private int currentPos = 0;
    /**
     * Set when a load-more request starts and cleared when its response arrives, so scroll events
     * during the request don't send duplicates.
     */
    private boolean isLoadingMore = false;
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only when the last tapped order had pay status 1 and its id was recorded.
        if (isQuery && !TextUtils.isEmpty(currentOrderNum)) {
            getOrderDetail(currentOrderNum);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                AllOrdersActivity.this.finish();
            }
        });

        adapter = new OrdersAdapter(this);
        adapter.setListener(new OrdersAdapter.OnOrderItemClickListener() {
            @Override
            public void onItemClick(OrderInfoBean bean, int pos) {
                if (bean != null) {
                    // The id is what onResume uses for the refresh.
                    currentOrderNum = "" + bean.getId();
                    currentPos = pos;
                    // Only pay status 1 arms the refresh; any other status clears a flag left by
                    // an earlier tap.
                    if (bean.getPayStatus() == 1) {
                        isQuery = true;
                    } else {
                        isQuery = false;
                    }

                    if (bean.getPayStatus() == 2) {
                        IPage.PageName.orderReview.pageParam = new TableOrderReviewActivity.PageParams("" + bean.getId());
                        appStartPage(IPage.PageName.orderReview);
                    } else {
                        TodayTotalStockActivity.launchActivity(AllOrdersActivity.this, "" + bean.getId());
                    }
                }
            }
        });
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderRecycler.setAdapter(adapter);
        // onScrolled fires repeatedly while the list sits at the bottom; the isLoadingMore and
        // hasMore checks keep this to one request at a time and none after an empty page.
        orderRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isBottom = isSlideToBottom(recyclerView);
                if (isBottom && !isLoadingMore && hasMore) {
                    getAllOrders(true);
                }
            }
        });
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The list counts as at the bottom when visible extent plus scroll offset reaches the
        // total range, e.g. extent 800 + offset 1200 >= range 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    protected void initData(Bundle intent) {
        getAllOrders(false);
    }


    private void getAllOrders(boolean isLoadMore) {
        // A full reload resets paging, so later load-more requests start again at page 2.
        if (!isLoadMore) {
            pageCurrent = 1;
            pageCurrentLoadMore = 2;
            hasMore = true;
        }
        int page_no = pageCurrent;
        if (isLoadMore) {
            page_no = pageCurrentLoadMore;
            isLoadingMore = true;
        }
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.getOrderList(new APIService.GetOrderListPara(page_no, 0)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared before the ret check, so a response with another ret still allows
                    // the next load-more attempt.
                    if (isLoadMore) {
                        isLoadingMore = false;
                    }
                    if (response.getRet() != 1) {
                        return;
                    }
                    List<OrderInfoBean> list = response.getData() == null ? null : response.getData().getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // An empty page ends paging by setting hasMore to false; the page counter
                    // still advances.
                    if (isLoadMore) {
                        if (list.isEmpty()) {
                            hasMore = false;
                        }
                        adapter.loadMoreData(list);
                        pageCurrentLoadMore++;
                    } else {
                        // A full load replaces the adapter's contents instead of appending to
                        // them.
                        adapter.updateData(list);
                    }
                });
    }

    /**
     * Starts the list with no extras; any exception while starting is caught and printed.
     */
    public static void launchActivity(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setClass(activity, AllOrdersActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Set from the pay status on each tap and read by onResume to decide on a refresh.
     */
    private boolean isQuery = false;

    private void getOrderDetail(String order_no) {
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.getOrderDetail(new APIService.OrderIdPara(order_no)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == 1 && response.getData() != null) {
                        // The replacement bean carries only the fetched pay status as its order
                        // status, and adapter.updateItem receives it for position currentPos.
                        OrderDetailBean orderDetailBean = new OrderDetailBean();
                        orderDetailBean.setOrder_status(response.getData().getOrder().getPayStatus());
                        adapter.updateItem(currentPos, orderDetailBean);
                    }
                });
    }
}
