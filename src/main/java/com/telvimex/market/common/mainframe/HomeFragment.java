/*
 * Home screen fragment that shows the store name with an open or closed suffix, a grid of shortcut
 * actions, and one day's orders with totals. initView wires the widgets, and onResume,
 * pull-to-refresh and the day buttons all reload page 0 through getChartForm. Its result goes to
 * renderChart, then showTransaction, which replaces or extends mDataList before totals are summed
 * from it. A scroll listener fetches further pages when the list is dragged to its end. The day
 * window is kept in DateUtil and the store record in UserModelManager, so both are shared beyond
 * this class.
 */
package com.telvimex.market.common.mainframe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.telvimex.market.R;
import com.telvimex.market.app.DDApplication;
import com.telvimex.market.chart.adapter.HomeMenuAdapter;
import com.telvimex.market.chart.bean.BusinessReportBean;
import com.telvimex.market.common.adapter.CommonAdapter;
import com.telvimex.market.common.adapter.ViewHolder;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.common.utils.DateUtil;
import com.telvimex.market.common.utils.DisplayUtils;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.common.utils.WeakRefHandler;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.databinding.FragmentHomeBinding;
import com.telvimex.market.login.Bean.StoreInfoBean;
import com.telvimex.market.mine.activity.MenuCuisineActivity;
import com.telvimex.market.mine.activity.PersonnelManagementActivity;
import com.telvimex.market.mine.bean.CompanyEditPara;
import com.telvimex.market.mine.bean.CompanyIdPara;
import com.telvimex.market.mine.bean.MenuFuncInfo;
import com.telvimex.market.order.activity.NoorderCashInActivity;
import com.telvimex.market.order.bean.GetOrderPara;
import com.telvimex.market.order.bean.GetOrderResponseBean;
import com.telvimex.market.order.bean.OrderInfoBean;
import com.telvimex.market.ordermanager.activity.TodayTotalStockActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : Home页(首页)
 * </pre>
 */
public class HomeFragment extends BaseFragment<IPage.IPageParams, FragmentHomeBinding> implements Handler.Callback {
    /**
     * Message code checked in handleMessage, where it currently triggers no work.
     */
    private static final int REFRESH_COMPLETE = 1;
    private static final String TAG = "HomeFragment";

    /**
     * Handler bound to the main looper, with this fragment passed as its callback, so messages
     * reach handleMessage.
     */
    private WeakRefHandler handler = new WeakRefHandler(this, Looper.getMainLooper());
    /**
     * Created lazily by the first showTransaction call and reused afterwards, so later loads only
     * change mDataList and notify it.
     */
    private CommonAdapter mAdapter;
    private GetOrderResponseBean mChartBean;
    /**
     * Backing list handed to mAdapter, so it holds every loaded page and is the source renderChart
     * totals over.
     */
    private List<OrderInfoBean> mDataList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts true and nothing in this class reassigns it, so the boss menu and full totals are
     * what get shown.
     */
    private boolean mIsBosss = true;
    private HomeMenuAdapter homeMenuAdapter;
    /**
     * Page size sent with every order request, also used by the scroll listener to decide whether
     * another page may exist.
     */
    private static final int PAGE_COUNT = 200;
    /**
     * Zero-based page index shared by the refresh paths, the scroll listener and the response
     * callbacks, which read it when the response arrives.
     */
    private int mCurrentPage;


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Status 0 is labelled as open and any other value as closed; getStoreInfo repeats this
        // rule when fresh data arrives.
        StoreInfoBean storeInfo = UserModelManager.getInstance().getStoreInfo();
        String storeName = storeInfo.getName();
        if (storeInfo.getStatus() == 0) {
            storeName += "(营业中)";
        } else {
            storeName += "(已打烊)";
        }
        dataBinding.storeName.setText(storeName);
        // Load-more is disabled on the refresh layout because paging is driven by
        // mOnScrollListener instead.
        dataBinding.refreshLayout.setEnableAutoLoadMore(false);
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.refreshLayout.setEnableNestedScroll(true);
        dataBinding.refreshLayout.setEnableOverScrollDrag(false);
        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always restarts from page 0, which makes showTransaction replace the list
                // rather than append.
                mCurrentPage = 0;
                getChartForm(mCurrentPage, PAGE_COUNT);
            }
        });
        // Four columns, so the three boss shortcuts fit on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        dataBinding.menuList.setLayoutManager(gridLayoutManager);
        homeMenuAdapter = new HomeMenuAdapter(getActivity(), getData());
        homeMenuAdapter.setListener(new HomeMenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(MenuFuncInfo item, int position) {
                dealJump(item);
            }
        });
        dataBinding.menuList.setAdapter(homeMenuAdapter);
        // Taps on the new-order tip are routed to onClick below.
        dataBinding.tipLayout.setOnClickListener(this);

        dataBinding.transactionListView.addOnScrollListener(mOnScrollListener);
        mLayoutManager = new LinearLayoutManager(getActivity());
        dataBinding.transactionListView.setLayoutManager(mLayoutManager);
        dataBinding.preDay.setOnClickListener(view -> {
            // Shifts the shared start time back by one day (86,400,000 ms) and reloads that day
            // from page 0.
            DateUtil.setOrderStartTime(DateUtil.getOrderStartTime()-86400000L);
            getOrderByTime(DateUtil.getOrderStartTime());
        });
        dataBinding.postDay.setOnClickListener(view -> {
            // Same as the previous-day button but moves the window forward one day.
            DateUtil.setOrderStartTime(DateUtil.getOrderStartTime()+86400000L);
            getOrderByTime(DateUtil.getOrderStartTime());
        });

        // Must run after the menu adapter is set so the measured menu height includes its items.
        setLayoutHeight();
    }

    /**
     * Resets to page 0 and reloads; the day itself comes from DateUtil inside getChartForm, not
     * from the argument.
     */
    private void getOrderByTime(long time) {
        mCurrentPage = 0;
        getChartForm(mCurrentPage, PAGE_COUNT);

    }

    /**
     * Builds the shortcut list; the integer in each entry is the code dealJump switches on.
     */
    private ArrayList<MenuFuncInfo> getData() {
        ArrayList<MenuFuncInfo> menuFuncInfos = new ArrayList<>();
        MenuFuncInfo menuFuncInfo1 = new MenuFuncInfo("今日总单", 1, R.drawable.ic_home_fast_order);
        MenuFuncInfo menuFuncInfo2 = new MenuFuncInfo("分类管理", 2, R.drawable.ic_home_table_order);
        MenuFuncInfo menuFuncInfo3 = new MenuFuncInfo("直接收款", 3, R.drawable.ic_home_receive_cash);
        MenuFuncInfo menuFuncInfo4 = new MenuFuncInfo("菜品估清", 4, R.drawable.ic_home_clear_dish);
        MenuFuncInfo menuFuncInfo5 = new MenuFuncInfo("餐厅团长", 5, R.drawable.ic_home_group);
        MenuFuncInfo menuFuncInfo6 = new MenuFuncInfo("员工管理", 6, R.drawable.ic_home_employee_manager);
        MenuFuncInfo menuFuncInfo7 = new MenuFuncInfo("店铺打烊", 7, R.drawable.ic_home_table_manager);
        MenuFuncInfo menuFuncInfo8 = new MenuFuncInfo("菜单管理", 8, R.drawable.ic_home_menu_manager);
        // Boss users get codes 1, 8 and 7 in that order; others get 1, 2, 3 and 4.
        if (mIsBosss) {
            menuFuncInfos.add(menuFuncInfo1);
            menuFuncInfos.add(menuFuncInfo8);
            menuFuncInfos.add(menuFuncInfo7);
        } else {
            menuFuncInfos.add(menuFuncInfo1);
            menuFuncInfos.add(menuFuncInfo2);
            menuFuncInfos.add(menuFuncInfo3);
            menuFuncInfos.add(menuFuncInfo4);
        }

        return menuFuncInfos;
    }

    private void dealJump(MenuFuncInfo item) {
        if (item == null) return;
        // Codes without a case here, such as 2 and 5, fall into default and do nothing.
        switch (item.getCode()) {
            case 1:
                TodayTotalStockActivity.launchActivity(getActivity(), "");
                break;
            case 6:
                startActivity(new Intent(getActivity(), PersonnelManagementActivity.class));
                break;
            case 8:
                ActivityIntentUtil.readyGo(getActivity(), MenuCuisineActivity.class);
                break;
            case 3:
                startCashInActivity();
                break;
            case 4:
                appStartPage(IPage.PageName.sellOutList);
                break;
            case 7:
                toogleStoreStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("home", "onresume");
        // Every resume reloads the first page and re-reads store info, so data changed on other
        // screens shows on return.
        mCurrentPage = 0;
        getChartForm(mCurrentPage, PAGE_COUNT);
        getStoreInfo(UserModelManager.getInstance().getStoreInfo().getStore_id());

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtils.i("home", "onSupportVisible");
        // Scrolls the outer layout back to the top each time the fragment becomes visible.
        dataBinding.scrollLayout.scrollTo(0, 0);
    }

    private void toogleStoreStatus() {
        StoreInfoBean storeInfo = UserModelManager.getInstance().getStoreInfo();
        // Captured once here and read again inside the dialog callback, so the requested change is
        // based on the status when the dialog opened.
        int status = storeInfo.getStatus();
        String title = "";

        if (status == 0) {
            title = "确认打烊商店？";
        } else {
            title = "确认开张商店？";
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.layout.dialog_confirm_solid_white_radius_14dp);
        confirmDialog.setHideEditBox(false);
        confirmDialog.setTitle(title);

        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("确认");
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                confirmDialog.dismiss();
                // Sends the opposite status: an open store (0) is set to 1, any other value is set
                // to 0.
                if (status == 0) {
                    //打烊
                    changStoreStatus(1);

                } else {
                    //开张
                    changStoreStatus(0);
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * Sends the new status to the server and, on ret == 1, re-reads store info instead of updating
     * the local record directly.
     */
    private void changStoreStatus(int status) {
        APIService service = NetProvider.getInstance().creatApiService();
        CompanyEditPara companyEditPara = new CompanyEditPara(status);
        StoreInfoBean storeInfo = UserModelManager.getInstance().getStoreInfo();
        showProgress("");
        // The progress shown above is hidden when this request completes; getStoreInfo also hides
        // progress when it finishes.
        NetworkObserver
                .on(service.editCompany(companyEditPara))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    if (response.getRet() == 1) {
                        showToast("设置成功！");
                        // Re-reading from the server makes the name label reflect the status the
                        // server actually stored.
                        getStoreInfo(storeInfo.getStore_id());
                    }
                });
    }

    /**
     * Fetches store details and copies them into the StoreInfoBean held by UserModelManager, so
     * every reader of that bean sees the new values.
     */
    private void getStoreInfo(String store_id) {
        APIService service = NetProvider.getInstance().creatApiService();
        CompanyIdPara companyIdPara = new CompanyIdPara(store_id);
        NetworkObserver
                .on(service.getCompanyInfo(companyIdPara))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    // Only ret == 1 updates anything; other responses leave the label and stored
                    // record unchanged.
                    if (response.getRet() == 1) {
                        StoreInfoBean storeInfo = UserModelManager.getInstance().getStoreInfo();
                        storeInfo.setOnlinePay(response.getData().isOnlinePay());
                        storeInfo.setStatus(response.getData().getStatus());
                        storeInfo.setName(response.getData().getName());
                        storeInfo.setAddress(response.getData().getAddress());
                        storeInfo.setDeliveryAmount(response.getData().getDeliveryAmount());

                        String storeName = storeInfo.getName();
                        if (storeInfo.getStatus() == 0) {
                            storeName += "(营业中)";
                        } else {
                            storeName += "(已打烊)";
                        }
                        dataBinding.storeName.setText(storeName);
                        // Persists the updated record so the stored copy matches the in-memory
                        // one.
                        SharedPreferencesUtil.setStoreInfo(DDApplication.getInstance(), storeInfo);
                    }

                });
    }

    /**
     * Sizes the order list to the space left below the menu, once the menu has been laid out and
     * its height is known.
     */
    private void setLayoutHeight() {
        dataBinding.menuList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int menuHeight = dataBinding.menuList.getHeight();
                int navigationBarHeight = DisplayUtils.getNavigationBarHeight(getActivity());
                // Example: screen 1920 px, menu 400 px, 150 dp at density 3 equals 450 px, giving
                // 1070 px; with a 126 px navigation bar it becomes 944 px.
                int orderListSize = DisplayUtils.getScreenHeight() - menuHeight - dip2px(150);
                if (DisplayUtils.checkDeviceHasNavigationBar(getActivity())) {
                    orderListSize = orderListSize - DisplayUtils.getNavigationBarHeight(getActivity());
                }
                LogUtils.d("homescroll", "menuHeight:" + menuHeight);
                LogUtils.d("homescroll", "navigationBarHeight:" + navigationBarHeight);
                FrameLayout.LayoutParams orderListLayout = (FrameLayout.LayoutParams) dataBinding.orderListLayout.getLayoutParams();
                orderListLayout.height = orderListSize;
                dataBinding.orderListLayout.setLayoutParams(orderListLayout);
                // Removing the listener makes the height calculation run only once rather than on
                // every later layout pass.
                dataBinding.menuList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    protected void requestData() {
    }

    /**
     * Requests the summary report from the boss or worker endpoint, chosen by mIsBosss, and writes
     * the returned strings into the header fields.
     */
    private void getBusinessReport() {
        APIService service = NetProvider.getInstance().creatApiService();
        Observable<BaseResponse<BusinessReportBean>> reportBeanNetworkObserver;
        if (mIsBosss) {
            reportBeanNetworkObserver = NetworkObserver.on(service.getBusinessReport());
        } else {
            reportBeanNetworkObserver = NetworkObserver.on(service.getWorkerBusinessReport());
        }
        reportBeanNetworkObserver.observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponse<BusinessReportBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<BusinessReportBean> response) {
                        BusinessReportBean data = response.getData();
                        renderBusinessReport(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of orders for the one-day window that starts at DateUtil's start time, then
     * hands the data to renderChart.
     */
    private void getChartForm(int currentPage, int pageCount) {
        long startTime = DateUtil.getOrderStartTime();
        // End is start plus one day in milliseconds; the date label shows the end time's date.
        long endTime = startTime + 24 * 60 * 60 * 1000;
        dataBinding.orderDate.setText(DateUtil.getDateString(endTime));


        APIService service = NetProvider.getInstance().creatApiService();
        // Both bounds are divided by 1000, so the request carries seconds; e.g. a start of
        // 1,000,000,000 ms is sent as 1,000,000.
        GetOrderPara getOrderPara = new GetOrderPara(startTime / 1000, endTime / 1000, "-1", currentPage, pageCount);
        showProgress("");
        NetworkObserver.on(service.getOrders(getOrderPara))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .safeSubscribe(new Observer<BaseResponse<GetOrderResponseBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<GetOrderResponseBean> response) {
                        GetOrderResponseBean data = response.getData();
                        renderChart(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, e.getMessage());
                        hideProgress();
                        // Steps the page back only when the failed request is still the current
                        // page, so the next scroll to the end retries the same page.
                        if (currentPage > 0 && mCurrentPage == currentPage) {
                            mCurrentPage--;
                        }
                        // Both the error and completion paths end the pull-to-refresh animation so
                        // the spinner never stays visible.
                        dataBinding.refreshLayout.finishRefresh();
                        dataBinding.refreshLayout.resetNoMoreData();
                    }

                    @Override
                    public void onComplete() {
                        dataBinding.refreshLayout.finishRefresh();
                        dataBinding.refreshLayout.resetNoMoreData();
                    }
                });
    }

    /**
     * Stores the response, lets showTransaction merge it into mDataList, then recomputes totals
     * over all loaded pages rather than only this one.
     */
    private void renderChart(GetOrderResponseBean data) {
        mChartBean = data;
        showTransaction(mChartBean);
        List<OrderInfoBean> list = mDataList;
        int totalPrice = 0;
        int totalOrderNum = 0;
        int waitPrice = 0;
        int waitOrderNum = 0;
        for (OrderInfoBean orderInfoBean : list) {
            // Orders with payStatus 2 or 3 count toward the sum and the order count, those with 1
            // toward the 待支付 pair. Other orders are listed but not totalled.
            if (orderInfoBean.getPayStatus() == 2 || orderInfoBean.getPayStatus() == 3) {
                //统计营业额
                totalPrice += orderInfoBean.getTotal_amont();
                totalOrderNum++;
            } else if (orderInfoBean.getPayStatus() == 1) {
                waitPrice += orderInfoBean.getTotal_amont();
                waitOrderNum++;
            }
        }
        if (mIsBosss) {
            // Amounts are summed as integers and divided by 100 before formatting, so a total of
            // 12345 is passed to round2Str as 123.45.
            dataBinding.revenue.setText(BigDecimalUtil.round2Str((double) totalPrice / 100));
            dataBinding.orderNum.setText(totalOrderNum + "");
            dataBinding.waitPayOrder.setText(waitOrderNum + "");
            dataBinding.waitPayPrice.setText(BigDecimalUtil.round2Str((double) waitPrice / 100));
        } else {
            // For non-boss users the revenue field shows the number of loaded orders instead of an
            // amount.
            dataBinding.revenue.setText(list.size() + "");
        }
    }

    /**
     * Writes the report values straight into the text fields; the order-count field is set only
     * for boss users.
     */
    private void renderBusinessReport(BusinessReportBean bean) {
        if (mIsBosss) {
            dataBinding.revenue.setText(bean.getAll_income());
            dataBinding.orderNum.setText(bean.getOrder_nums());
        } else {
            dataBinding.revenue.setText(bean.getOrder_nums());
        }
        dataBinding.waitPayPrice.setText(bean.getWait_paid_amount());
        dataBinding.waitPayOrder.setText(bean.getWait_paid_order_nums());
    }

    private void showTransaction(GetOrderResponseBean bean) {
        boolean refresh = false;
        // Page 0 marks a refresh, so the loaded list is replaced rather than extended.
        if (mCurrentPage == 0) {
            refresh = true;//刷新
        }
        if (bean != null) {
            if (bean.getList().size() > 0) {
                dataBinding.noOrderLayout.setVisibility(View.GONE);
                dataBinding.orderListLayout.setVisibility(View.VISIBLE);
            } else {
                // An empty later page keeps the existing list visible; only an empty first page
                // shows the no-order view.
                if (mCurrentPage == 0) {
                    dataBinding.noOrderLayout.setVisibility(View.VISIBLE);
                    dataBinding.orderListLayout.setVisibility(View.GONE);
                }
            }
        }
        // First load: fills mDataList and builds the adapter over it, so later changes to
        // mDataList are what the adapter displays.
        if (mAdapter == null) {
            mDataList.clear();
            mDataList.addAll(bean.getList());
            mAdapter = new CommonAdapter<OrderInfoBean>(getContext(), R.layout.layout_transaction_list_item, mDataList) {
                @Override
                public void convert(ViewHolder holder, final OrderInfoBean s) {
                    showTransactionItem(holder, s);
                }
            };
            dataBinding.transactionListView.setAdapter(mAdapter);
        } else {

            if (refresh) {
                //刷新
                mDataList.clear();
                mDataList.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                //加载新的
                int positionStart = mAdapter.getDatas().size();
                mDataList.addAll(bean.getList());
                mAdapter.notifyItemRangeInserted(positionStart, bean.getList().size());
            }
        }

    }

    /**
     * Fills one row: pickup code, phone and name in the header, then time, amount with currency
     * symbol and address.
     */
    private void showTransactionItem(ViewHolder holder, OrderInfoBean info) {
        holder.setText(R.id.order_no_text, "订单号:" + info.getPickup_code() + " " + info.getPhone() + " " + info.getTake_name());
        holder.setText(R.id.cash_time, info.getTime());
        holder.setText(R.id.cash_num, "¥" + info.getTotal_amontString() + "元");
        holder.setText(R.id.tv_address, info.getAddress());
    }

    /**
     * Handles the tip banner tap: hides it and asks the host to switch to order management, which
     * requires the host activity to be a MainActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tip_layout:
                dataBinding.tipLayout.setVisibility(View.GONE);
                ((MainActivity) getActivity()).jumpToOrderManager();
                break;

            default:
                break;
        }
    }

    /**
     * Shows the new-order banner; it stays visible until the user taps it.
     */
    public void showNewOrderTip() {
        dataBinding.tipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the cash-in screen without an order, using the fragment's stored activity reference.
     */
    private void startCashInActivity() {
        Intent intent = new Intent();
        intent.setClass(_mActivity, NoorderCashInActivity.class);
        _mActivity.startActivity(intent);
    }

    /**
     * Opens the order-dish page only while the fragment is attached to an activity.
     */
    private void startOrderDishesActivity() {
        if (getActivity() != null) {
            appStartPage(IPage.PageName.orderDish);
        }
    }


    /**
     * Returning false tells the handler the message was not consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REFRESH_COMPLETE:
                break;
        }
        return false;
    }

    /**
     * Paging trigger: records the last visible row while scrolling and decides on idle whether to
     * request the next page.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Updated on every scroll so onScrollStateChanged can tell whether the final row is on
            // screen.
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // No adapter means no data has loaded yet, so there is nothing to page from.
            if (mAdapter == null) {
                return;
            }
            // Fires only once scrolling stops with the last item visible, i.e. lastVisibleItem + 1
            // equals the item count.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter
                    .getItemCount()) {
                // A full set of earlier pages suggests more exist: with 200 items on page 0, 200
                // >= 200 loads page 1; with 150 items nothing more is requested.
                if (mAdapter.getItemCount() >= (mCurrentPage + 1) * PAGE_COUNT) {
                    mCurrentPage++;
                    getChartForm(mCurrentPage, PAGE_COUNT);
                }
            }
        }
    };


}
