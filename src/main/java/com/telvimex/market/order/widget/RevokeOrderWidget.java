/*
 * Reason-entry panel for revoking a whole order, with cancel and confirm buttons registered in
 * onInit. clicked sends a confirm tap with the typed reason text, or a cancel tap, to the listener
 * set through setListener. updateView ignores its data, so the panel keeps no state beyond the
 * listener.
 */
package com.telvimex.market.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.databinding.WidgetRevokeOrderBinding;

public class RevokeOrderWidget extends ListItemBaseView<Object, WidgetRevokeOrderBinding> {

    public interface OnRevokeOrderClickListener {

        void onRevokeOrderCancelClick();

        void onRevokeOrderConfirmClick(String reason);
    }

    private OnRevokeOrderClickListener listener;

    public RevokeOrderWidget(Context context) {
        super(context);
    }

    public RevokeOrderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevokeOrderWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public RevokeOrderWidget setListener(OnRevokeOrderClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onInit() {
        super.onInit();
        registerOnClickListener(R.id.cancel, R.id.confirm);
    }

    @Override
    protected void clicked(int id) {
        // Taps that arrive before a listener is set are dropped.
        if (listener == null) {
            return;
        }

        switch (id) {
            case R.id.confirm:
                // The reason is read from the text field at tap time and may be an empty string.
                listener.onRevokeOrderConfirmClick(binding.revokeReason.getText().toString());
                break;
            case R.id.cancel:
                listener.onRevokeOrderCancelClick();
                break;
        }
    }

    @Override
    protected void updateView(Object data) {

    }

    @Override
    protected int getInflateResId() {
        return R.layout.widget_revoke_order;
    }
}
