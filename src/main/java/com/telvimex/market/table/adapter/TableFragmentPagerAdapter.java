/*
 * Pages TableItemFragment instances in a ViewPager, one per region, with each region's name as the
 * page title. setData replaces both lists together. The page count comes from the region list and
 * each page from the fragment list, so both must match in length and order.
 */
package com.telvimex.market.table.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.telvimex.market.table.bean.TableInfoBean;
import com.telvimex.market.table.fragment.TableItemFragment;

import java.util.ArrayList;
import java.util.List;

public class TableFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<TableItemFragment> fragmentList = new ArrayList<>();
    private List<TableInfoBean.RegionsBean> titleList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private static final String TAG = "TableItemFragment";

    public TableFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public void setData(List<TableInfoBean.RegionsBean> titleList, List<TableItemFragment> fragmentList) {
        this.titleList = titleList;
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? "" : titleList.get(position).getName();
    }
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and recreate all pages on
        // notifyDataSetChanged, so fragments from a new setData are shown in place of the old
        // ones.
        return PagerAdapter.POSITION_NONE;
    }
}
