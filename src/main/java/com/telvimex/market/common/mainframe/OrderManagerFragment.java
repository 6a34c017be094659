/*
 * Order tab of the main screen: a ViewPager of OrderItemFragment pages with a matching TabLayout,
 * one page per entry of the order_titles array, paired by index with order_status. initView sets
 * up the pager and fills it through initViewPager before giving each tab its custom view, so the
 * tab count and views come from the titles. The title bar's right button asks for confirmation,
 * then sends a print request for the orders on the current page. Tab 1 carries a red spot that is
 * cleared together with the bottom bar's spot when selected, and each time the fragment becomes
 * visible the current page reloads its data.
 */
package com.telvimex.market.common.mainframe;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.databinding.FragmentOrderManagerBinding;
import com.telvimex.market.mine.bean.PrintOrderPara;
import com.telvimex.market.order.bean.OrderInfoBean;
import com.telvimex.market.ordermanager.adapter.OrderFragmentPageAdapter;
import com.telvimex.market.ordermanager.fragment.OrderItemFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class OrderManagerFragment  extends BaseFragment<IPage.IPageParams, FragmentOrderManagerBinding>  {

    private static final String TAG = "OrderManagerFragment";
    private OrderFragmentPageAdapter orderAdapter;
    private List<String> titleLists;

    public static OrderManagerFragment newInstance() {
        Bundle args = new Bundle();
        OrderManagerFragment fragment = new OrderManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderAdapter = new OrderFragmentPageAdapter(getChildFragmentManager(), getActivity());
        dataBinding.orderPager.setAdapter(orderAdapter);
        dataBinding.orderPager.setCurrentItem(0, true);
        // Keeps up to five pages on each side alive, so pages are not rebuilt as tabs are
        // switched.
        dataBinding.orderPager.setOffscreenPageLimit(5);
        dataBinding.tabLayout.setupWithViewPager(dataBinding.orderPager);

        // Must run after setupWithViewPager and before the custom-view loop, since it fills the
        // adapter that decides the tab count.
        initViewPager();

        dataBinding.title.setOnRightClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                int currentPos = dataBinding.orderPager.getCurrentItem();
                // titleLists holds page titles by pager index, so the current item picks the title
                // shown in the prompt, e.g. "确认打印 " + title + " 订单？".
                String title = titleLists.get(currentPos);
                confirmPrintOrder("确认打印 " + title + " 订单？", "取消", "确认");
            }
        });

        for (int i = 0; i < dataBinding.tabLayout.getTabCount(); i++) {
            dataBinding.tabLayout.getTabAt(i).setCustomView(orderAdapter.getTabView(i));
        }

        dataBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting tab 1 clears both its own red spot and the bottom bar's order spot;
                // the cast assumes MainActivity hosts this fragment.
                int currentItem = dataBinding.tabLayout.getSelectedTabPosition();
                if (currentItem == 1){
                    showRedSpot(1, false);
                    ((MainActivity) getActivity()).setOrderShowRedSpot(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void confirmPrintOrder(String title, String leftBtnTitle, String rightBtnTitle) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.layout.dialog_confirm_solid_white_radius_14dp);
        confirmDialog.setHideEditBox(false);
        confirmDialog.setTitle(title);
        confirmDialog.setLeftText(leftBtnTitle);
        confirmDialog.setRightText(rightBtnTitle);
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                confirmDialog.dismiss();
                int currentItem = dataBinding.orderPager.getCurrentItem();
                OrderItemFragment fragment = (OrderItemFragment)orderAdapter.getItem(currentItem);
                List<OrderInfoBean> itemOrderLists = fragment.getOrderList();
                // Collects the ids of every order currently listed on the shown page, converted
                // with Long.valueOf; an empty page sends an empty id list.
                List orderIds = new ArrayList();
                for (OrderInfoBean info: itemOrderLists){
                    orderIds.add(Long.valueOf(info.getId()));
                }
                printOrders(orderIds);
            }
        });
        confirmDialog.show();
    }

    private void printOrders(List<Long> orderIdLists){
        APIService apiService = NetProvider.getInstance().creatApiService();
        // The progress dialog is hidden on completion, and the success toast appears only when ret
        // is 1 and data is present.
        showProgress("打印中");
        NetworkObserver.on(apiService.printOrder(new PrintOrderPara(orderIdLists)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(data -> {
                    if (data.getRet() == 1 && data.getData() != null){
                        showToast("打印成功!");
                    }
                });
    }

    private void initViewPager() {
        try {
            titleLists = Arrays.asList(getResources().getStringArray(R.array.order_titles));
            // order_status must have at least as many entries as order_titles, because entry i of
            // each builds page i.
            int[] orderStatusArr = getResources().getIntArray(R.array.order_status);
            // If either array is empty, the tab strip is hidden and the pager gets no pages.
            if(titleLists != null && titleLists.size() > 0
                    && orderStatusArr != null && orderStatusArr.length > 0) {
                dataBinding.tabLayout.setVisibility(View.VISIBLE);
            }else {
                dataBinding.tabLayout.setVisibility(View.GONE);
                return;
            }

            int i = 0;
            List<OrderItemFragment> fragmentList = new ArrayList<>();
            for (String title: titleLists){
                fragmentList.add(OrderItemFragment.create(orderStatusArr[i]));
                i ++;
            }

            orderAdapter.setData(titleLists, fragmentList);
            // The adapter is set again after setData so the pager picks up the new pages.
            dataBinding.orderPager.setAdapter(orderAdapter);

            // Keeps the pager on whatever tab the strip has selected.
            int currentTab = dataBinding.tabLayout.getSelectedTabPosition();
            dataBinding.orderPager.setCurrentItem(currentTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectTab(int position) {
        dataBinding.orderPager.setCurrentItem(position, true);
    }

    public void showRedSpot(int position, boolean show) {
        // Returns when no tab strip is bound; otherwise position must name an existing tab whose
        // custom view contains red_spot.
        if ( dataBinding.tabLayout == null){
            return;
        }

        View view = dataBinding.tabLayout.getTabAt(position).getCustomView();
        if (show){
            view.findViewById(R.id.red_spot).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.red_spot).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LogUtils.i(TAG, "onSupportVisible");
        // orderAdapter is null until initView runs, so nothing is requested before the view
        // exists; after that, the current page is asked to reload each time this fragment becomes
        // visible.
        if (orderAdapter != null){
            int currentItem = dataBinding.orderPager.getCurrentItem();
            OrderItemFragment fragment = (OrderItemFragment)orderAdapter.getItem(currentItem);
            fragment.requestData();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        LogUtils.i(TAG, "onSupportInvisible");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
