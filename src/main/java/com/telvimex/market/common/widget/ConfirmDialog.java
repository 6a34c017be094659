package com.telvimex.market.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvimex.market.R;

/**
 * Centred dialog built from a layout holding @id/tvTitle, @id/etInput, @id/tvCancel and
 * @id/tvConfirm. The left button closes it; the right button calls the OnRightClickListener, which
 * dismisses it itself.
 */
public class ConfirmDialog extends Dialog {

    public interface OnRightClickListener {
        void onRightClick(View view);
    }

    private final TextView titleView;
    private final EditText editText;
    private final TextView leftView;
    private final TextView rightView;

    public ConfirmDialog(Context context, int layoutId) {
        super(context, R.style.common_dialog_style);
        setContentView(layoutId);
        titleView = findViewById(R.id.tvTitle);
        editText = findViewById(R.id.etInput);
        leftView = findViewById(R.id.tvCancel);
        rightView = findViewById(R.id.tvConfirm);
        leftView.setOnClickListener(v -> dismiss());
        setHideEditBox(false);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Despite its name, true shows the edit box (for dialogs that read getEditText()) and false
     * hides it, as every caller uses it.
     */
    public void setHideEditBox(boolean hideEditBox) {
        editText.setVisibility(hideEditBox ? View.VISIBLE : View.GONE);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setLeftText(String text) {
        leftView.setText(text);
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        rightView.setOnClickListener(listener::onRightClick);
    }
}
