/*
 * Runs a full-screen cash-payment dialog. setData shows the amount due, and while the cashier
 * types the amount received, a watcher shows either the change or the sum still owed. Confirm is
 * enabled only when the typed amount covers the due amount or the field is empty. On confirm, the
 * due amount is read back from cashText, the hint (the due amount) is used when nothing was typed,
 * and due, received and change go to the listener. Cancel is wired only in setData, while confirm
 * is active from construction.
 */
package com.telvimex.market.order.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.AppUtils;
import com.telvimex.market.common.utils.BigDecimalUtil;

public class CashPayPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private final String TAG = CashPayPopupWindow.class.getSimpleName();

    @BindView(R.id.cash_text)
    TextView cashText;
    @BindView(R.id.discount_edit)
    EditText discountEdit;
    @BindView(R.id.remain_label)
    TextView remainLabel;
    @BindView(R.id.remain_price)
    TextView remainPrice;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.ok_btn)
    Button confirmBtn;

    private OnCashPayPopupListener onCashPayPopupListener;

    public CashPayPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initPopupWindow();
    }

    private void initPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popupWindow = inflater.inflate(R.layout.layout_popup_cash_pay, null);
        setContentView(popupWindow);
        ButterKnife.bind(this, popupWindow);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setClippingEnabled(false);
        // A semi-transparent black fill behind the full-screen content dims whatever lies under
        // the popup.
        setBackgroundDrawable(new ColorDrawable(0x7f000000));
        // Lets the soft keyboard appear for the amount field and pans the window instead of
        // resizing it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setOutsideTouchable(false);
        setFocusable(true);
        setTouchable(true);
        // Confirm starts enabled, so it responds even before setData runs or while nothing is
        // typed.
        setButtonUseable(true);
    }


    /**
     * The same string fills cashText, after the ¥ prefix, and the hint, so an empty field on
     * confirm falls back to exactly the due amount.
     */
    public void setData(String totalPrice) {
        cashText.setText("¥" + totalPrice);
        remainLabel.setText("未收");
        remainPrice.setText("¥0.00");
        discountEdit.setHint(totalPrice);
        // The due amount is parsed once, and every edit is compared against this value.
        final double baseTotaPrice=BigDecimalUtil.round2Double(totalPrice);
        discountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString();
                if (money.length() > 0) {
                    double money_price = 0.0;
                    if (s.length() > 0 && !TextUtils.isEmpty(s.toString())) {
                        money_price = BigDecimalUtil.round2Double(s.toString());
                    }
                    // Example: due 58 and 100 typed gives the label 找零 and ¥42 with confirm on; 20
                    // typed gives 未收 and ¥38 with confirm off.
                    if (money_price >= baseTotaPrice) {
                        remainLabel.setText("找零");
                        remainPrice.setText("¥" + BigDecimalUtil.round2Str(money_price - baseTotaPrice));
                        setButtonUseable(true);
                    } else {
                        remainLabel.setText("未收");
                        remainPrice.setText("¥" + BigDecimalUtil.round2Str(baseTotaPrice - money_price));
                        setButtonUseable(false);
                    }
                } else {
                    // An empty field counts as paying the exact amount, so nothing is owed and
                    // confirm stays usable.
                    remainPrice.setText("¥0.00");
                    // 未输入时按应收金额确认
                    setButtonUseable(true);
                }

            }
        });

        // The cancel button gets its listener only here, so it does nothing until setData has run.
        cancelBtn.setOnClickListener(this);
    }

    public void setOnCashPayPopupListener(OnCashPayPopupListener onCashPayPopupListener) {
        this.onCashPayPopupListener = onCashPayPopupListener;
    }

    /**
     * Changes behaviour as well as looks: when disabled, the listener is removed and the button
     * made unclickable, so taps do nothing until the typed amount reaches the due amount again.
     */
    private void setButtonUseable(boolean useable) {
        if (useable) {
            confirmBtn.setBackgroundResource(R.drawable.shape_confirm_blue_btn);
            confirmBtn.setTextColor(Color.WHITE);
            confirmBtn.setClickable(true);
            confirmBtn.setOnClickListener(this);
        } else {
            confirmBtn.setBackgroundResource(R.drawable.shape_confirm_btn);
            confirmBtn.setTextColor(0xff999999);
            confirmBtn.setClickable(false);
            confirmBtn.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                if (onCashPayPopupListener != null) {
                    onCashPayPopupListener.onCancelClick();
                }
                break;
            case R.id.ok_btn:
                // The popup closes before the amounts are read; any parse failure below is
                // printed, and then the listener is not called.
                dismiss();
                try {
                    if (onCashPayPopupListener != null) {
                        double receiveMoney = 0.0;
                        double money = 0.0;
                        // The due amount is read back from the displayed text with the ¥ prefix
                        // stripped, rather than kept in a field.
                        money = Double.valueOf(cashText.getText().toString().replace("¥", ""));
                        String edit=discountEdit.getText().toString();
                        if(TextUtils.isEmpty(edit)){
                            edit=discountEdit.getHint().toString();
                        }else{
                            edit=discountEdit.getText().toString();
                        }
                        // Example: due 58 with 100 typed calls onConfirmClick(58, 100, 42); with
                        // nothing typed, the hint 58 is used and the change is 0.
                        receiveMoney = AppUtils.getEditViewDouble(edit);
                        onCashPayPopupListener.onConfirmClick(money, receiveMoney, receiveMoney - money);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onConfirmClick receives the due amount, the received amount and the received amount minus
     * the due amount.
     */
    public interface OnCashPayPopupListener {
        void onCancelClick();

        void onConfirmClick(double money, double receiveMoney, double returnMoney);
    }
}
