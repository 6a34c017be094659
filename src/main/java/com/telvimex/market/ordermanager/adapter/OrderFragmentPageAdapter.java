/*
 * Supplies OrderItemFragment pages and their titles to a ViewPager through
 * FragmentStatePagerAdapter. setData swaps both lists together and asks the pager to refresh.
 * getItemPosition always answers POSITION_NONE, so every refresh drops and rebuilds every page.
 * getTabView builds a custom tab view holding the title at the same position.
 */
package com.telvimex.market.ordermanager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.ordermanager.fragment.OrderItemFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentPageAdapter extends FragmentStatePagerAdapter {

    private List<OrderItemFragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Context mContext;

    public OrderFragmentPageAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.fragmentManager = fm;
        this.mContext = mContext;
    }

    /**
     * Keeps the given lists themselves; titleList needs an entry for every fragment position, or
     * getPageTitle and getTabView fail with an index error.
     */
    public void setData(List<String> titleList, List<OrderItemFragment> fragments) {
        this.titleList = titleList;
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? "" : titleList.get(position);
    }

    public View getTabView(int position) {
        // Inflates the tab layout with no parent and sets its title text from titleList.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_item, null);
        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(titleList.get(position));
        view.findViewById(R.id.red_spot);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every current page as gone after
        // notifyDataSetChanged, so it recreates pages from the new fragmentList.
        return POSITION_NONE;
    }
}
