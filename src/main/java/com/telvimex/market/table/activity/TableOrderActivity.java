/*
 * Supplies its layout and, when the views are set up, loads a new TableFragment into that layout's
 * fragment container.
 */
package com.telvimex.market.table.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.mainframe.TableFragment;

/**
 * 台位订单
 */
public class TableOrderActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A new fragment instance is loaded each time initViews runs.
        loadRootFragment(R.id.fragment_layout, TableFragment.newInstance());
    }
}
