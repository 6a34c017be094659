/*
 * Quantity stepper on ListItemBaseView: it inflates widget_cart_num_operate, turns taps on its
 * reduce, num and add views into listener calls, and displays the number last given to setNum().
 * No tap changes the stored number by itself.
 */
package com.telvimex.market.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.databinding.WidgetCartNumOperateBinding;

/**
 * A "- num +" stepper. It only shows the number; the listener decides the new value and sets it
 * back with setNum().
 */
public class CartNumOperateWidget extends ListItemBaseView<Object, WidgetCartNumOperateBinding> {

    public interface OnCartNumOperateClickListener {
        void onCartNumOperateAddClick();

        void onCartNumOperateReduceClick();

        void onCartNumOperateNumClick();
    }

    private OnCartNumOperateClickListener listener;
    /**
     * No range is enforced, so a negative value is stored and displayed as given.
     */
    private int num;

    public CartNumOperateWidget(Context context) {
        super(context);
    }

    public CartNumOperateWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartNumOperateWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnCartNumOperateClickListener listener) {
        this.listener = listener;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        // The num TextView is looked up on each call rather than cached.
        this.num = num;
        ((TextView) findViewById(R.id.num)).setText(String.valueOf(num));
    }

    @Override
    protected void onInit() {
        super.onInit();
        // These three ids are the ones clicked() tells apart; setNum(0) shows 0 until the caller
        // sets a value.
        registerOnClickListener(R.id.reduce, R.id.num, R.id.add);
        setNum(0);
    }

    @Override
    protected void clicked(int id) {
        // With no listener set, taps do nothing.
        if (listener == null) {
            return;
        }
        if (id == R.id.add) {
            listener.onCartNumOperateAddClick();
        } else if (id == R.id.reduce) {
            listener.onCartNumOperateReduceClick();
        } else if (id == R.id.num) {
            listener.onCartNumOperateNumClick();
        }
    }

    @Override
    protected void updateView(Object data) {

    }

    @Override
    protected int getInflateResId() {
        return R.layout.widget_cart_num_operate;
    }
}
