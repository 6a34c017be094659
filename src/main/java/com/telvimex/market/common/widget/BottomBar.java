/*
 * Horizontal bar of equally wide tabs that tracks the selected index and keeps each tab's selected
 * state in step with it. A tap on a tab goes through setCurrentItem, which either reports a
 * reselect or moves the selection and notifies the listener.
 */
package com.telvimex.market.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of equally wide BottomBarTabs. The first tab added starts selected; tapping a tab
 * or setCurrentItem() selects it and reports to the OnTabSelectedListener.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public BottomBar addItem(BottomBarTab tab) {
        int position = tabs.size();
        tabs.add(tab);
        // The index is fixed when the tab is added, so each tab's click always maps to that
        // position.
        tab.setOnClickListener(v -> setCurrentItem(position));
        tab.setSelected(position == currentPosition);
        // Width 0 with weight 1 splits the bar evenly: four tabs on a 360px bar get 90px each.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int pre = currentPosition;
        // position must be an existing tab index, or tabs.get throws IndexOutOfBoundsException.
        tabs.get(pre).setSelected(false);
        tabs.get(position).setSelected(true);
        currentPosition = position;
        if (listener != null) {
            // onTabSelected(new, old) comes before onTabUnselected(old): tapping tab 2 from tab 0
            // calls onTabSelected(2, 0), then onTabUnselected(0).
            listener.onTabSelected(position, pre);
            listener.onTabUnselected(pre);
        }
    }

    /**
     * @return the tab at position, or null if there is none
     */
    public BottomBarTab getItem(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }
}
