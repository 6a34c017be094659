/*
 * A popup listing recommended TagGroupBean names, one row per bean in list order, filling the full
 * width and as tall as its content. Tapping a row passes that bean to the listener and then
 * dismisses the popup. The popup never takes focus but allows outside touches and input method
 * use, so the field that opened it keeps typing focus while it is shown.
 */
package com.telvimex.market.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.databinding.PopupWindowFlavorListBinding;
import com.telvimex.market.mine.bean.TagGroupBean;

import java.util.List;

public class FlavorRecommendPopupWindow extends PopupWindow {

    private List<TagGroupBean> mData;
    /**
     * Held as a normal reference, unlike the weak listeners in the other widgets; with none set,
     * row taps do nothing and the popup stays open.
     */
    private OnRecommendedChooseListener onRecommendedChooseListener;
    private PopupWindowFlavorListBinding mBinding;

    public interface OnRecommendedChooseListener {
        void onRecommendedChoose(TagGroupBean data);
    }

    public FlavorRecommendPopupWindow(Context context, @NonNull List<TagGroupBean> data) {
        super(context);
        mData = data;
        initView(context);
    }

    private void initView(Context context) {
        mBinding = PopupWindowFlavorListBinding.inflate(LayoutInflater.from(context));
        mBinding.getRoot().setBackgroundColor(Color.WHITE);
        setContentView(mBinding.getRoot());
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform levels, and a transparent one leaves the white root visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //根据数据源动态生成相应的列表项
        addItem(context);
        //设置PopupWindow弹窗体的高
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹窗体的宽
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow是否能响应外部点击事件
        setOutsideTouchable(true);
        // 设置PopupWindow是否可获取焦点
        setFocusable(false);
        // 设置PopupWindow输入法模式
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /**
     * 动态生成菜单项
     */
    private void addItem(Context context) {
        // An empty list adds no rows, and the popup then shows only the empty container.
        if (mData.size() > 0) {
            for (TagGroupBean bean : mData) {
                View item = LayoutInflater.from(context).inflate(R.layout.item_flavor_name, mBinding.llContainer, false);
                // Each row's listener captures its own bean, so a tap reports the group that row
                // shows.
                item.setOnClickListener(v -> {
                    if (onRecommendedChooseListener != null) {
                        onRecommendedChooseListener.onRecommendedChoose(bean);
                        dismiss();
                    }
                });
                TextView name = item.findViewById(R.id.tvName);
                name.setText(bean.getTag_group_name());
                mBinding.llContainer.addView(item);
            }
        }
    }

    public void setOnRecommendedChooseListener(OnRecommendedChooseListener onRecommendedChooseListener) {
        this.onRecommendedChooseListener = onRecommendedChooseListener;
    }
}
