/*
 * Income detail page with two tabs over a ViewPager: the first pairs IntoDetailFragment with the
 * title "代入账明细", the second pairs BalanceDetailFragment with "余额明细". The tabs are taken from the
 * adapter, so each title is matched to a fragment by its index.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.telvimex.market.R;
import com.telvimex.market.common.adapter.VPFragmentAdapter;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.BaseFragment;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.fragment.BalanceDetailFragment;
import com.telvimex.market.mine.fragment.IntoDetailFragment;

import java.util.ArrayList;

//收益明细
public class IncomeDetailActivity extends BaseActivity {

    @IwUi(R.id.toolbar)
    CommonTitleView toolbar;
    @IwUi(R.id.tab)
    TabLayout tab;
    @IwUi(R.id.vp)
    ViewPager vp;
    private FragmentManager mFm;
    private ArrayList<BaseFragment> mFragmentList;
    private VPFragmentAdapter vpFragmentAdapter;
    ArrayList<String> titleDatas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setOnLeftClick(v -> {
            finish();
        });

        mFm = getSupportFragmentManager();
        mFragmentList = new ArrayList<>();
        IntoDetailFragment fragment_intodetail = new IntoDetailFragment();
        BalanceDetailFragment fragment_balancedetail = new BalanceDetailFragment();
        mFragmentList.add(fragment_intodetail);
        mFragmentList.add(fragment_balancedetail);

        // Titles match fragments by index, so this list and mFragmentList must keep the same
        // order.
        titleDatas = new ArrayList<>();
        titleDatas.add("代入账明细");
        titleDatas.add("余额明细");
        vpFragmentAdapter = new VPFragmentAdapter(mFm, titleDatas, mFragmentList);
        vp.setAdapter(vpFragmentAdapter);
        // Links the tabs to the pager, so tapping a tab changes the page and swiping a page moves
        // the selected tab.
        tab.setupWithViewPager(vp);
        tab.setTabsFromPagerAdapter(vpFragmentAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_detail;
    }
}
