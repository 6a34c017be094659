/*
 * Dialog-style widget for returning a dish. The user types a reason and picks a quantity with an
 * embedded counter, which is held between 1 and the maximum passed to setNum. Counter button
 * presses come back through the CartNumOperateWidget callbacks implemented here. Cancel and
 * confirm taps go through clicked to the registered listener, and confirm also passes the typed
 * reason and the current count.
 */
package com.telvimex.market.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CartNumOperateWidget;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.databinding.WidgetRevokeDishBinding;

public class RevokeDishWidget extends ListItemBaseView<Object, WidgetRevokeDishBinding> implements CartNumOperateWidget.OnCartNumOperateClickListener {

    public interface OnRevokeDishClickListener {

        void onRevokeOrderCancelClick();

        void onRevokeOrderConfirmClick(String reason, int num);
    }

    private OnRevokeDishClickListener listener;
    /**
     * Zero until setNum is called, so until then every add press is rejected with a toast.
     */
    private int num; // 最大退菜数量

    public RevokeDishWidget(Context context) {
        super(context);
    }

    public RevokeDishWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevokeDishWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so it can be chained with setListener after construction.
     */
    public RevokeDishWidget setNum(int num) {
        this.num = num;
        return this;
    }

    public RevokeDishWidget setListener(OnRevokeDishClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onInit() {
        super.onInit();
        registerOnClickListener(R.id.cancel, R.id.confirm);
        // The counter starts at 1, the lowest count the reduce check allows.
        binding.cartNumOperate.setNum(1);
        binding.cartNumOperate.setListener(this);
    }

    @Override
    protected void clicked(int id) {
        // Without a listener, taps on cancel and confirm are ignored.
        if (listener == null) {
            return;
        }

        switch (id) {
            case R.id.confirm:
                listener.onRevokeOrderConfirmClick(binding.revokeReason.getText().toString(),
                        binding.cartNumOperate.getNum());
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
        return R.layout.widget_revoke_dish;
    }

    @Override
    public void onCartNumOperateAddClick() {
        // With num 3 and the counter at 3, n becomes 4 and only the toast is shown; with the
        // counter at 2, n becomes 3 and is accepted.
        int n = binding.cartNumOperate.getNum() + 1;
        if (n > num) {
            getPage().showToast("退菜数量不能大于原始数量！");
        } else {
            binding.cartNumOperate.setNum(n);
        }
    }

    @Override
    public void onCartNumOperateReduceClick() {
        int n = binding.cartNumOperate.getNum() - 1;
        // The counter never drops below 1; pressing reduce at 1 only shows the toast.
        if (n < 1) {
            getPage().showToast("退菜数量不能小于1！");
        } else {
            binding.cartNumOperate.setNum(n);
        }
    }

    @Override
    public void onCartNumOperateNumClick() {

    }
}
