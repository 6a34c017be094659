/*
 * Lists the orders of one status in a paged RecyclerView. create puts the status in the arguments,
 * and initView reads it back and wires the adapter, the item click and the refresh and load-more
 * listeners. Refresh and load-more both end in loadOrders. loadOrders fetches a page over the
 * network and, on the main thread, replaces the list for page 1 or appends to it, records the page
 * in pageCurrent and stops the spinner, turning load-more off when the page is short.
 */
package com.telvimex.market.ordermanager.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.order.bean.OrderInfoBean;
import com.telvimex.market.ordermanager.activity.OrderDetailsNewActivity;
import com.telvimex.market.ordermanager.adapter.OrdersAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the order tab: the orders of one status, 20 per page, with pull-to-refresh and
 * load-more. A tap opens the order's detail.
 */
public class OrderItemFragment extends BaseFragment {

    private static final String ORDER_STATUS = "order_status";
    /**
     * A page shorter than this means the end. With 45 orders, pages 1 and 2 bring 20 each and page
     * 3 brings 5, so load-more is switched off after page 3.
     */
    private static final int PAGE_SIZE = 20;

    @IwUi(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @IwUi(R.id.order_list)
    private RecyclerView orderList;

    private OrdersAdapter adapter;
    /**
     * Order status sent with every page request; it stays 0 when the fragment has no arguments.
     */
    private int status;
    /**
     * Last page loaded; load-more asks for the next one.
     */
    private int pageCurrent = 1;

    /**
     * The status goes into the arguments, which survive the fragment being recreated.
     */
    public static OrderItemFragment create(int status) {
        OrderItemFragment fragment = new OrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getInt(ORDER_STATUS);
        }
        adapter = new OrdersAdapter(getContext());
        adapter.setListener((bean, pos) -> {
            // The parameters go into a static slot on the enum, so they must be set before
            // appStartPage reads them. The id is turned into a string.
            IPage.PageName.orderDetail.pageParam = new OrderDetailsNewActivity.PageParams(bean.getId() + "", bean);
            appStartPage(IPage.PageName.orderDetail);
        });
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderList.setAdapter(adapter);
        // Pull-to-refresh always starts again at page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadOrders(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Asks for the page after the last one that loaded. pageCurrent moves only on a
                // successful answer, so a failed load-more retries the same page.
                loadOrders(pageCurrent + 1);
            }
        });
    }

    /**
     * Reloads the first page. Does nothing before the view exists.
     */
    @Override
    public void requestData() {
        if (adapter != null) {
            loadOrders(1);
        }
    }

    /**
     * The live list shown on this page.
     */
    public List<OrderInfoBean> getOrderList() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    private void loadOrders(int page) {
        APIService apiService = NetProvider.getInstance().creatApiService();
        NetworkObserver.on(apiService.getOrderList(new APIService.GetOrderListPara(page, status)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The answer arrives later. A null adapter means initView has not run, so
                    // nothing is touched.
                    if (adapter == null) {
                        return;
                    }
                    // On a failed answer both spinners are stopped, whichever one was running, and
                    // the list and page number stay as they were.
                    if (response.getRet() != 1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    // A missing data part or list counts as an empty page. On page 1 that clears
                    // the list, and on any page it ends load-more.
                    List<OrderInfoBean> list = response.getData() == null ? null : response.getData().getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    pageCurrent = page;
                    if (page == 1) {
                        adapter.updateData(list);
                        refreshLayout.finishRefresh();
                        // A new first page turns load-more back on after an earlier no-more-data
                        // state.
                        refreshLayout.resetNoMoreData();
                    } else {
                        adapter.loadMoreData(list);
                    }
                    if (list.size() < PAGE_SIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
}
