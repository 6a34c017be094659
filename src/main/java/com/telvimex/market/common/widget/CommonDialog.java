/*
 * Wraps an Android Dialog for subclasses that supply the content view and theme. Gravity and size
 * are stored and applied to the window on every show(), while the content is created once, on the
 * first show, from the dialog's themed context.
 */
package com.telvimex.market.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvimex.market.R;

/**
 * Dialog whose content comes from getView(); getDialogStyleId() returns its theme, 0 for
 * common_dialog_style. The content is built on the first show().
 */
public abstract class CommonDialog {

    private final Dialog dialog;
    private int gravity = Gravity.CENTER;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean contentSet;

    public CommonDialog(Activity activity) {
        // Runs inside the base constructor, before the subclass's field initialisers and
        // constructor body, so those fields are still at their defaults here.
        int styleId = getDialogStyleId();
        dialog = new Dialog(activity, styleId == 0 ? R.style.common_dialog_style : styleId);
    }

    protected abstract View getView(Context context);

    protected abstract int getDialogStyleId();

    public CommonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommonDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Not chainable like the others; takes effect at the next show(), in pixels or a constant such
     * as MATCH_PARENT.
     */
    public void setWindowSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void show() {
        // Later shows reuse the first view, so its state survives dismiss() and a new show().
        if (!contentSet) {
            dialog.setContentView(getView(dialog.getContext()));
            contentSet = true;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
