/*
 * Shows a bottom-docked dialog where the user picks one of two payment modes and reports the
 * choice to the host activity. The starting mode comes from the arguments set by create, or from a
 * restored state bundle, and decides which radio button starts checked. On confirm, the checked
 * button is mapped back to "1" or "2" and passed to the listener captured in onAttach, then the
 * dialog closes. The close icon dismisses without calling the listener.
 */
package com.telvimex.market.mine.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telvimex.market.R;

/**
 * @desc 选择支付方式 弹窗
 */
public class ChoosePayWayFragment extends DialogFragment {
    /**
     * Bundle key under which create stores the starting payment mode and onCreate reads it back.
     */
    public static final String KEY_PAY_WAY = "pay_way";

    /**
     * Host activity set in onAttach; the confirm button is its only caller.
     */
    private OnPayWayChangeListener onPayWayChangeListener;

    public interface OnPayWayChangeListener {
        void payWayChange(String payWay);
    }

    private String payWay = "1";//1=先付款后发货,2=货到付款

    /**
     * Builds the fragment with the mode in its arguments so it survives recreation by the
     * framework; the mode is passed on as given, null included.
     */
    public static ChoosePayWayFragment create(String payWay) {
        ChoosePayWayFragment fragment = new ChoosePayWayFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PAY_WAY, payWay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener, otherwise attaching fails at once with a
        // RuntimeException instead of later when confirm is pressed.
        if (!(context instanceof OnPayWayChangeListener)) {
            throw new RuntimeException("implement OnPayWayChangeListener");
        } else {
            onPayWayChangeListener = (OnPayWayChangeListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state bundle takes precedence; on a first creation the value comes from the
        // arguments written by create.
        if (savedInstanceState != null) {
            payWay = savedInstanceState.getString(KEY_PAY_WAY);
        } else {
            payWay = getArguments().getString(KEY_PAY_WAY);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the dialog exists, so its window can be docked to the bottom edge at full
        // screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout draws.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_choose_pay_way, null, false);
        view.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());

        RadioGroup rgPayWay = view.findViewById(R.id.rg_pay_way);
        RadioButton rbPayFirst = view.findViewById(R.id.rb_pay_first);
        RadioButton rbPayEnd = view.findViewById(R.id.rb_pay_end);
        // Only an exact "1" checks the pay-first button; any other value, including null or "3",
        // checks the pay-on-delivery button.
        if (TextUtils.equals(payWay, "1")) {
            rbPayFirst.setChecked(true);
        } else {
            rbPayEnd.setChecked(true);
        }

        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Any checked id other than rb_pay_first, including -1 for none, is reported as "2".
            int id = rgPayWay.getCheckedRadioButtonId();
            if (id == R.id.rb_pay_first) {
                onPayWayChangeListener.payWayChange("1");
            } else {
                onPayWayChangeListener.payWayChange("2");
            }
            dismiss();
        });

        builder.setView(view);
        return builder.create();
    }
}
