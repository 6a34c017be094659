/*
 * Shared UI helpers: a seconds countdown Observable, dp-to-pixel conversion, a one-second click
 * debounce, enabled/disabled button styling and two kinds of confirm dialog. Both dialog builders
 * make a Dialog, wire each button to dismiss before calling its listener, and finish in showDialog
 * for a titleless, transparent window. Toasts go to ToastUtils through context(), which is the
 * application set by init() or BaseApplication.getInstance() before that. The cached context and
 * the last accepted click time are static and shared by all callers.
 */
package com.telvimex.market.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.app.BaseApplication;
import com.telvimex.market.common.widget.DialogConfirmWidget;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class UIUtils {
    private static final long FAST_CLICK_INTERVAL = 1000L;
    private static long sLastClickTime;
    private static Context sContext;

    /**
     * Called once from BaseApplication.onCreate.
     */
    public static void init() {
        sContext = BaseApplication.getInstance();
    }

    private static Context context() {
        return sContext != null ? sContext : BaseApplication.getInstance();
    }

    /**
     * Emits count, count-1, ... 0, one value per period seconds, then completes.
     */
    public static Observable<Long> countDown(long initialDelay, long period, long count) {
        // interval emits ticks 0, 1, 2, ...; take(count + 1) keeps that many and map turns tick t
        // into count - t, so count 3 gives 3, 2, 1, 0, the first after initialDelay seconds.
        return Observable.interval(initialDelay, period, TimeUnit.SECONDS)
                .take(count + 1)
                .map(tick -> count - tick);
    }

    public static int dip2px(double dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // + 0.5 = 28px.
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True when called again within a second of the last accepted call.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Only accepted calls move sLastClickTime, so rejected taps don't extend the window, and
        // since the timestamp is shared, a tap on one button also blocks a different button within
        // the second. The very first call (time still 0) is always accepted.
        if (sLastClickTime != 0 && now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static void setButtonClickableStyle(Activity activity, TextView view, boolean clickable) {
        setButtonClickableStyle(activity, view, clickable, -1, -1);
    }

    /**
     * Enables or disables the button. The two resource ids are the backgrounds for the enabled and
     * disabled states; -1 keeps the background and dims a disabled button instead.
     */
    public static void setButtonClickableStyle(Activity activity, TextView view, boolean clickable,
                                               int enabledBgRes, int disabledBgRes) {
        if (activity == null || view == null) {
            return;
        }
        view.setEnabled(clickable);
        view.setClickable(clickable);
        // The three-argument overload passes -1 for both ids, so a disabled button there keeps its
        // background at half opacity.
        int bg = clickable ? enabledBgRes : disabledBgRes;
        if (bg != -1) {
            view.setBackgroundResource(bg);
            // Alpha is reset because an earlier call without a background may have left it at 0.5.
            view.setAlpha(1f);
        } else {
            view.setAlpha(clickable ? 1f : 0.5f);
        }
    }

    public static void showConfirmDialog(Activity activity, @LayoutRes int layoutId, String title, String content,
                                         View.OnClickListener onConfirm) {
        showConfirmDialog(activity, layoutId, title, content, onConfirm, null);
    }

    /**
     * Shows the given layout as a dialog. Its tvTitle/tvContent views get the texts (a null title
     * hides tvTitle); tvConfirm and tvCancel close it and call the matching listener.
     */
    public static void showConfirmDialog(Activity activity, @LayoutRes int layoutId, String title, String content,
                                         View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Inflated with no parent, so layout_ attributes on the layout's root are ignored.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        Dialog dialog = new Dialog(activity);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            // An empty title hides tvTitle just as a null one does; any of the four ids missing
            // from the layout is skipped.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvTitle.setText(title);
        }
        TextView tvContent = view.findViewById(R.id.tvContent);
        if (tvContent != null && content != null) {
            tvContent.setText(content);
        }
        View confirm = view.findViewById(R.id.tvConfirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                // The dialog closes before the listener runs, so a listener that opens another
                // dialog or finishes the Activity does so with this one already gone.
                dialog.dismiss();
                if (onConfirm != null) onConfirm.onClick(v);
            });
        }
        View cancel = view.findViewById(R.id.tvCancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (onCancel != null) onCancel.onClick(v);
            });
        }
        showDialog(dialog, view);
    }

    /**
     * A {@link DialogConfirmWidget} dialog: title, message, a left (cancel) and a right (confirm)
     * button; a null text hides that part. Either button closes the dialog.
     */
    public static void showConfirmDialog(Activity activity, String title, String content, String leftText,
                                         String rightText, DialogConfirmWidget.OnDialogConfirmClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        // The caller's listener is wrapped so either button dismisses first; a null listener just
        // closes the dialog.
        DialogConfirmWidget widget = new DialogConfirmWidget(activity)
                .setContent(title, content, leftText, rightText)
                .setListener(new DialogConfirmWidget.OnDialogConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        dialog.dismiss();
                        if (listener != null) listener.onConfirmClick();
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                        if (listener != null) listener.onCancelClick();
                    }
                });
        showDialog(dialog, widget);
    }

    private static void showDialog(Dialog dialog, View content) {
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves the content view's own background as the
            // only visible frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(context(), msg);
    }

    public static void showToast(@StringRes int resId) {
        // The string is resolved with the same context; an unknown id throws
        // Resources.NotFoundException.
        ToastUtils.showToast(context(), context().getString(resId));
    }
}
