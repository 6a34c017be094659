/*
 * Shows a bottom sheet that lists text options. The caller fills it with setdata and opens it with
 * show; tapping an option or cancel first dismisses the popup and then reports to the listener.
 * While the sheet is open, the host activity's window is dimmed to half opacity. dismiss restores
 * full opacity and removes the option rows, so each setdata after a dismiss builds the list
 * afresh. The context must be an Activity, since setBackgroundAlpha casts it.
 */
package com.telvimex.market.order.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvimex.market.R;
import com.telvimex.market.order.widget.BottomItemView;

import java.util.List;

public class BottomMenuPopupWindow extends PopupWindow {
    private final String TAG = BottomMenuPopupWindow.class.getSimpleName();

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;

    /**
     * Used to inflate the layout and build the rows, and cast to Activity to dim its window.
     */
    private Context mContext;
    private onBottomItemClickListener onBottomItemClickListener;

    public BottomMenuPopupWindow(Context context) {
        super(context);
        mContext = context;
        initPopupWindow();
    }

    /**
     * @description 初始化 PopupWindow
     */
    private void initPopupWindow() {
        // The content is inflated without a parent and then bound, so titleView, itemLayout and
        // cancelBtn are set before setdata uses them.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindow = inflater.inflate(R.layout.layout_popup_bottom_menu, null);
        setContentView(popupWindow);
        //view绑定
        ButterKnife.bind(this, popupWindow);

        // 设置 PopupWindow 的宽度为 屏幕的宽度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置 PopupWindow 的高度为 内容的高度
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置 允许 PopupWindow 超出屏幕边界
        setClippingEnabled(false);
        // 设置 透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置 是否获取焦点
        setFocusable(true);
        // 设置 是否可以点击
        setTouchable(true);
        // 设置 响应 PopupWindow 之外的触摸
        setOutsideTouchable(true);

        // 设置 PopupWindow 进出动画
        setAnimationStyle(R.style.AnimationBottomFade);
    }

    /**
     * Stores the listener, sets the title and cancel action, then appends one BottomItemView per
     * entry of menuList. A null or empty list leaves only the title and cancel button. Rows are
     * removed only in dismiss. Any exception is printed and stops the filling at that point.
     */
    public void setdata(String titleStr, List<String> menuList, onBottomItemClickListener
            onBottomItemClickListener) {
        try {
            this.onBottomItemClickListener = onBottomItemClickListener;
            titleView.setText(titleStr);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before the callback means the listener runs with the popup closed
                    // and the window back at full opacity.
                    dismiss();
                    if (BottomMenuPopupWindow.this.onBottomItemClickListener != null) {
                        BottomMenuPopupWindow.this.onBottomItemClickListener.onCancelClick();
                    }
                }
            });
            if (menuList != null && menuList.size() > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                for (int i = 0; i < menuList.size(); i++) {
                    final String item = menuList.get(i);
                    BottomItemView itemView = new BottomItemView(mContext, item);
                    // A fixed copy of i for the click handler, because the loop variable changes
                    // and cannot be captured by the anonymous class; for example, the third row
                    // reports its text with pos 2.
                    final int pos=i;
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                            if (BottomMenuPopupWindow.this.onBottomItemClickListener != null) {
                                BottomMenuPopupWindow.this.onBottomItemClickListener.onItemClick(item,pos);
                            }
                        }
                    });
                    itemLayout.addView(itemView,layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also restores the activity's full opacity and clears the rows, so the same cleanup runs for
     * cancel, option taps and outside touches.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1.0f);
        if (itemLayout!=null){
            itemLayout.removeAllViews();
        }
    }

    /**
     * Anchored at the bottom centre of the window that holds parent, with no offset; the dim is
     * applied only after the popup is shown.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 点击回调接口
     */
    public interface onBottomItemClickListener {
        void onCancelClick();

        void onItemClick(String item,int pos);
    }

    public BottomMenuPopupWindow.onBottomItemClickListener getOnItemClickListener() {
        return onBottomItemClickListener;
    }

    public void setOnItemClickListener(BottomMenuPopupWindow.onBottomItemClickListener onBottomItemClickListener) {
        this.onBottomItemClickListener = onBottomItemClickListener;
    }

    /**
     * @description 设置 Activity 窗口的透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 while shown and 1.0 on dismiss. A
        // non-Activity context makes the cast throw ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

}
