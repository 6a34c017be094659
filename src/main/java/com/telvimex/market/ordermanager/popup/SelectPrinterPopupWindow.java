/*
 * Inflates a sheet with three switches and cancel and confirm buttons, and shows it full width at
 * the bottom of the screen. Confirm reads the switches at the moment of the tap, collects the
 * checked ones into a list of printer codes, closes the sheet and passes the list to the listener
 * if one is set. Cancel only closes the sheet.
 */
package com.telvimex.market.ordermanager.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.telvimex.market.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to pick the receipt types to print again. The codes are the printer rules: 1
 * customer, 2 kitchen, 3 merchant.
 */
public class SelectPrinterPopupWindow extends PopupWindow {

    private onConfirmClickListener onConfirmClickListener;

    public SelectPrinterPopupWindow(Activity activity) {
        super(activity);
        // Inflated without a parent; the window's width and height set below decide the size.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popup_select_printer, null);
        CompoundButton customer = view.findViewById(R.id.switchCustomer);
        CompoundButton cook = view.findViewById(R.id.switchCook);
        CompoundButton merchant = view.findViewById(R.id.switchMerchant);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            // Codes are added in switch order, so the list is ascending: customer and merchant
            // checked gives [1, 3]. With nothing checked, the listener still gets an empty list.
            List<Integer> printTypes = new ArrayList<>();
            if (customer.isChecked()) {
                printTypes.add(1);
            }
            if (cook.isChecked()) {
                printTypes.add(2);
            }
            if (merchant.isChecked()) {
                printTypes.add(3);
            }
            // The sheet is dismissed before the callback, so the listener runs after it has
            // closed.
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(printTypes);
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnConfirmClickListener(onConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * parent only supplies the window; the sheet sits at the bottom of the screen.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface onConfirmClickListener {
        void onConfirmClick(List<Integer> printTypes);
    }
}
