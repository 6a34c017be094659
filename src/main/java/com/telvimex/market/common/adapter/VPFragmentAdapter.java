/*
 * Serves a fixed list of fragments and matching titles to a ViewPager; the page count comes from
 * the fragment list alone.
 */
package com.telvimex.market.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvimex.market.common.base.BaseFragment;

import java.util.ArrayList;

/**
 * Fixed pages for a ViewPager; the title at index i labels the fragment at index i.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<String> titles;
    private ArrayList<BaseFragment> fragments;

    public VPFragmentAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Titles must be at least as long as fragments, since getPageTitle indexes titles by the
        // same position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives every page an empty title.
        return titles == null ? "" : titles.get(position);
    }
}
