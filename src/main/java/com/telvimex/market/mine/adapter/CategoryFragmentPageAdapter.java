package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.fragment.CategoryItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with one CategoryItemFragment per top-level category, titled by the entry at the same
 * index.
 */
public class CategoryFragmentPageAdapter extends FragmentStatePagerAdapter {

    private List<CategoryItemFragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private Context mContext;

    public CategoryFragmentPageAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    /**
     * Both lists are kept by reference; titleList needs an entry for every fragment.
     */
    public void setData(List<String> titleList, List<CategoryItemFragment> fragments) {
        this.titleList = titleList;
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? "" : titleList.get(position);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_item, null);
        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(titleList.get(position));
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuilds every page on notifyDataSetChanged, so a reload replaces the old categories.
        return POSITION_NONE;
    }
}
