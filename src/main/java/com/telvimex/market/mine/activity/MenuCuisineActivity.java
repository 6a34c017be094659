/*
 * Shows the store's menu categories as tabs over a ViewPager, with one CategoryItemFragment per
 * category. initViews wires the buttons and attaches an adapter that is still empty to the pager
 * and tab layout. initData then calls getTopClassList, which requests every category for the
 * current store. A successful response either shows the add-category placeholder or rebuilds the
 * tabs through initViewPager. A RefreshCategoryEvent runs the same request again, and setSelectTab
 * lets other code switch pages.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.databinding.ActivityCategoryManagerNewBinding;
import com.telvimex.market.mine.adapter.CategoryFragmentPageAdapter;
import com.telvimex.market.mine.bean.CompanyIdPara;
import com.telvimex.market.mine.bean.GoodsClassBean;
import com.telvimex.market.mine.event.RefreshCategoryEvent;
import com.telvimex.market.mine.fragment.CategoryItemFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 菜单分类
 */
public class MenuCuisineActivity extends BaseActivity<IPage.IPageParams, ActivityCategoryManagerNewBinding> {


    /**
     * Tab titles are rebuilt on each load and cleared first, so a refresh does not append a second
     * copy of every title.
     */
    private List<String> titleLists = new ArrayList<>();
    private CategoryFragmentPageAdapter categoryAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
//   标题栏返回
        dataBinding.title.setOnLeftClick(v -> finish());

        //前往分类管理
        dataBinding.tvCreateCategory.setOnClickListener(v -> goCategoryManager());

        // Created with no categories; initViewPager later fills it through setData.
        categoryAdapter = new CategoryFragmentPageAdapter(getSupportFragmentManager(), this);
        //设置viewpager
        dataBinding.orderPager.setAdapter(categoryAdapter);
        dataBinding.orderPager.setCurrentItem(0, true);
        // Keeps up to five pages on each side of the current page alive, so their fragments are
        // not torn down when the user swipes between nearby tabs.
        dataBinding.orderPager.setOffscreenPageLimit(5);
        dataBinding.tabLayout.setupWithViewPager(dataBinding.orderPager);
        // Applies custom tab views only to the tabs that exist at this point, which is before any
        // category data has been loaded.
        for (int i = 0; i < dataBinding.tabLayout.getTabCount(); i++) {
            dataBinding.tabLayout.getTabAt(i).setCustomView(categoryAdapter.getTabView(i));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getTopClassList();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Subscribe
    public void RefreshCategoryEvent(RefreshCategoryEvent refreshCategoryEvent) {
        getTopClassList();
    }

    /**
     * 前往分类管理
     */
    private void goCategoryManager() {
        ActivityIntentUtil.readyGo(this, CategoryManagerActivity.class);
    }


    /**
     * 获取商品分类信息
     */
    private void getTopClassList() {
        // Requests every category for the store_id in the current store info. The response is
        // handled on the main thread because it touches views.
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getCategoryListAll(new CompanyIdPara(UserModelManager.getInstance().getStoreInfo().getStore_id())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodsClassListBeanBaseResponse -> {
                    // Only ret == 1 is handled; any other value leaves the pager and placeholder
                    // as they were.
                    if (goodsClassListBeanBaseResponse.getRet() == 1) {
                        // A null or empty list hides the pager and shows the add-category view
                        // instead of an empty tab strip.
                        if (goodsClassListBeanBaseResponse.getData() == null || goodsClassListBeanBaseResponse.getData().size() == 0) {
                            dataBinding.orderPager.setVisibility(View.GONE);
                            dataBinding.addCategory.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.orderPager.setVisibility(View.VISIBLE);
                            dataBinding.addCategory.setVisibility(View.GONE);
                            initViewPager(goodsClassListBeanBaseResponse.getData());
                        }
                    }
                });
    }


    private void initViewPager(List<GoodsClassBean> goodsClassBeanList) {
        // Any exception while rebuilding, for example a bean whose getCategory() is null, is
        // printed and stops the rebuild partway through.
        try {
            titleLists.clear();
            for (GoodsClassBean bean : goodsClassBeanList)
                titleLists.add(bean.getCategory().getName());
            // titleLists is never null here, so this branch only triggers for an empty input list,
            // which getTopClassList already routes elsewhere.
            if (titleLists == null || titleLists.size() <= 0) {
                dataBinding.tabLayout.setVisibility(View.GONE);
                return;
            }
            dataBinding.tabLayout.setVisibility(View.VISIBLE);
            List<CategoryItemFragment> fragmentsList = new ArrayList<>();
            for (GoodsClassBean bean : goodsClassBeanList)
                fragmentsList.add(CategoryItemFragment.create(bean));
            categoryAdapter.setData(titleLists, fragmentsList);
            // Setting the adapter again makes the pager reload its fragments and the tab layout
            // rebuild its tabs from the new titles.
            dataBinding.orderPager.setAdapter(categoryAdapter);
            // Reads the tab layout's selected position after the adapter reset and moves the pager
            // there.
            int selectedTabPosition = dataBinding.tabLayout.getSelectedTabPosition();
            dataBinding.orderPager.setCurrentItem(selectedTabPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择子tab
     */
    public void setSelectTab(int position) {
        // Moves to the given page with a smooth scroll; the tab layout follows because it is set
        // up with this pager.
        dataBinding.orderPager.setCurrentItem(position, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_manager_new;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    public void onClick(View view) {

    }
}
