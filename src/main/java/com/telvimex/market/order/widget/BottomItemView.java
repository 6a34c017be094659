/*
 * Builds a fixed-style row entirely in code: centred 16sp dark grey text on white, with an equal
 * padding of 15dp converted to pixels through UIUtils.dip2px, so it needs no XML layout or
 * attributes.
 */
package com.telvimex.market.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;

import com.telvimex.market.common.utils.UIUtils;

/**
 * One centred text row of the bottom menu popup.
 */
public class BottomItemView extends AppCompatTextView {

    public BottomItemView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(0xFF333333);
        setBackgroundColor(Color.WHITE);
        int padding = UIUtils.dip2px(15);
        setPadding(padding, padding, padding, padding);
    }
}
