/*
 * Builds a title bar of at least 48dp in code: a 48dp back button pinned left, a single-line title
 * centred in the parent, a hidden search EditText between 48dp side margins and a hidden blue text
 * button pinned right. Title and right text can come from the titleText and rightText XML
 * attributes and later from setTitle and showRightText. setOnLeftClick and setOnRightClick replace
 * click handling; by default only the back button acts.
 */
package com.telvimex.market.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.market.R;

/**
 * Title bar: a back arrow on the left (finishes the hosting Activity unless setOnLeftClick is
 * given), a centred title and an optional right text. XML attributes: titleText and rightText
 * (shown when given).
 */
public class CommonTitleView extends RelativeLayout {

    public interface OnTitleClickListener {
        void onClick(View v);
    }

    /** Search box in the title's place; hidden unless a screen shows it. */
    public EditText searchView;

    private ImageView leftView;
    private TextView titleView;
    private TextView rightTextView;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftView = new ImageView(context);
        leftView.setId(R.id.title_left);
        leftView.setImageResource(R.drawable.ic_title_back);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams lp = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, lp);
        leftView.setOnClickListener(v -> {
            // The default works only with an Activity context; with any other context a tap does
            // nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        titleView = new TextView(context);
        titleView.setId(R.id.title_text);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title so it stays clear of the side views: 360dp wide at density 2 gives 720 -
        // 384 = 336px, ellipsized at the end.
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(192));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        searchView = new EditText(context);
        searchView.setSingleLine();
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchView.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        // The side margins keep the search box clear of the 48dp back button.
        lp.leftMargin = dp(48);
        lp.rightMargin = dp(48);
        addView(searchView, lp);

        rightTextView = new TextView(context);
        rightTextView.setId(R.id.title_right_text);
        rightTextView.setTextColor(0xFF1CA7F7);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(15), 0, dp(15), 0);
        rightTextView.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTextView, lp);

        // A missing titleText leaves a null title, which shows as empty text; the TypedArray is
        // recycled once both attributes are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        titleView.setText(a.getString(R.styleable.CommonTitleView_titleText));
        String rightText = a.getString(R.styleable.CommonTitleView_rightText);
        // An absent or empty rightText leaves the right view hidden.
        if (!TextUtils.isEmpty(rightText)) {
            showRightText(rightText);
        }
        a.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnLeftClick(OnTitleClickListener listener) {
        // The method reference is bound at once, so a null listener throws NullPointerException
        // here; a given listener replaces the Activity-finishing default.
        leftView.setOnClickListener(listener::onClick);
    }

    public void setOnRightClick(OnTitleClickListener listener) {
        // A null listener throws here too; until this is called the right text has no click
        // action.
        rightTextView.setOnClickListener(listener::onClick);
    }

    /**
     * Shows the right text given in XML or by showRightText(String).
     */
    public void showRightText() {
        // If no text was ever set, this shows an empty area 30dp wide from its padding.
        rightTextView.setVisibility(VISIBLE);
    }

    public void showRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
    }

    public void hideRightText() {
        rightTextView.setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
