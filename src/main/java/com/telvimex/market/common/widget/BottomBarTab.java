/*
 * Builds its views in code: an icon-and-title column centred in the frame, and an 8dp red oval
 * laid over it, hidden until setShowRedSpot(true). The overridden setSelected swaps the icon
 * resource and title colour together, and the constructor calls it once so the tab starts
 * unselected. Sizes go through dp(), which rounds to whole pixels.
 */
package com.telvimex.market.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a BottomBar: an icon above a title, with a red spot on the icon's corner. Selection
 * (setSelected) switches between the selected and unselected icon and text colour.
 */
public class BottomBarTab extends FrameLayout {

    /**
     * Drawable resource ids for the two states, applied on every setSelected call.
     */
    private final int selectedIcon;
    private final int unselectedIcon;
    private final ImageView iconView;
    private final TextView titleView;
    private final ImageView redSpot;

    public BottomBarTab(Context context, int selectedIcon, int unselectedIcon, String title) {
        super(context);
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        content.addView(iconView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(2);
        content.addView(titleView, titleLp);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        redSpot = new ImageView(context);
        redSpot.setImageDrawable(dot);
        LayoutParams spotLp = new LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        spotLp.topMargin = dp(5);
        // Centred horizontally and then shifted 14dp right, the dot spans 10dp to 18dp right of
        // centre, overlapping the right edge of the 24dp icon near its top.
        spotLp.leftMargin = dp(14);
        addView(redSpot, spotLp);
        redSpot.setVisibility(GONE);

        // Gives the icon and title colour a value even if setSelected is never called from
        // outside; BottomBar.addItem then sets the real state.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setImageResource(selected ? selectedIcon : unselectedIcon);
        titleView.setTextColor(selected ? 0xFF1CA7F7 : 0xFF999999);
    }

    public void setShowRedSpot(boolean show) {
        redSpot.setVisibility(show ? VISIBLE : GONE);
    }

    private int dp(float value) {
        // 24dp at density 1.5 is 36px; 2dp at density 0.75 is 1.5 + 0.5 = 2px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
