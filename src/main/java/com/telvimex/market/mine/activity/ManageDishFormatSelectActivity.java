/*
 * Opens a dish-format screen that asks its view model for formats as soon as it is created. It
 * then reads the DishBean passed under "DISH_BEAN", sets a vertical list layout, and shows or
 * hides a loading indicator from the view model's loading stream. Both toolbar buttons close the
 * screen.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.telvimex.market.R;
import com.telvimex.market.common.adapter.CommonAdapter;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.databinding.ActivityManageDishFormatBinding;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.DishFormatBean;
import com.telvimex.market.mine.vm.ManageDishFormatSelectVM;

import java.util.List;

/**
 * 选择商品规格
 */
public class ManageDishFormatSelectActivity extends BaseActivity<IPage.IPageParams, ActivityManageDishFormatBinding> {


    public static final String CUR_DISH_FORMAT = "CUR_DISH_FORMAT";
    private LinearLayoutManager mLayoutManager;
    private ManageDishFormatSelectVM mVm;
    private CommonAdapter mDishFormatListAdapter;
    private List<DishFormatBean> dishFormatBeanList;
    private DishBean dishBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVm = obtainViewModel(this, ManageDishFormatSelectVM.class);
        // The request starts before the observer is attached. LiveData hands the latest loading
        // value to a new observer, so the indicator still reflects the current state.
        mVm.getDishFormat();
        // getParcelableExtra returns null when the caller put no "DISH_BEAN" extra.
        dishBean = getIntent().getParcelableExtra("DISH_BEAN");
        bindViews(savedInstanceState);
        observeData();
    }

    protected void bindViews(Bundle savedInstanceState) {
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        // The right toolbar button also just closes the screen, like the left one.
        dataBinding.toolbar.setOnRightClick(v -> finish());
        mLayoutManager = new LinearLayoutManager(this);
        dataBinding.dishFormatListView.setLayoutManager(mLayoutManager);
    }

    private void observeData() {
        mVm.loading.observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) {
                    // The indicator is shown with an empty message.
                    showLoading("");
                } else {
                    hideLoading();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_dish_format;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
