/*
 * Fills and listens to a fixed confirm-dialog layout inflated by ListItemBaseView. A caller chains
 * setContent() and setListener(). During construction onInit() wires the cancel and confirm ids,
 * so a tap reaches clicked(), which forwards to whichever listener is set at that moment. Row data
 * is never used, since updateView() does nothing.
 */
package com.telvimex.market.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.databinding.WidgetDialogConfirmBinding;

/**
 * Body of a confirm dialog: title, message and cancel/confirm buttons. A null title, message or
 * cancel text hides that view. The hosting dialog dismisses itself from the listener.
 */
public class DialogConfirmWidget extends ListItemBaseView<Object, WidgetDialogConfirmBinding> {

    public interface OnDialogConfirmClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    private OnDialogConfirmClickListener listener;

    public DialogConfirmWidget(Context context) {
        super(context);
    }

    public DialogConfirmWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogConfirmWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this for chaining. Each text is hidden when null or empty, the confirm text
     * included, so passing null for cancelText leaves a single-button dialog.
     */
    public DialogConfirmWidget setContent(String title, String message, String cancelText, String confirmText) {
        setText(R.id.tvTitle, title);
        setText(R.id.tvContent, message);
        setText(R.id.tvCancel, cancelText);
        setText(R.id.tvConfirm, confirmText);
        return this;
    }

    public DialogConfirmWidget setListener(OnDialogConfirmClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Runs inside the superclass constructor after inflation, so both buttons already exist
        // and findViewById finds them.
        registerOnClickListener(R.id.tvCancel, R.id.tvConfirm);
    }

    @Override
    protected void clicked(int id) {
        // Taps before setListener(), or with a null listener, are dropped.
        if (listener == null) {
            return;
        }
        if (id == R.id.tvConfirm) {
            listener.onConfirmClick();
        } else if (id == R.id.tvCancel) {
            listener.onCancelClick();
        }
    }

    @Override
    protected void updateView(Object data) {

    }

    @Override
    protected int getInflateResId() {
        return R.layout.widget_dialog_confirm;
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
