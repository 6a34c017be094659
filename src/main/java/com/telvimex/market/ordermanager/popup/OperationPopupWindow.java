/*
 * Builds a white vertical list of OperationItem rows from the OperationBean entries at
 * construction and wraps it in a popup sized to its content. Each row's click handler closes the
 * popup first and then reports the row's index to the listener, if one is set. The listener is
 * read at click time, so it may be set after construction.
 */
package com.telvimex.market.ordermanager.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telvimex.market.ordermanager.widget.OperationItem;

import java.util.List;

/**
 * Drop-down menu under the title bar's right end, one OperationItem per entry. A tap closes the
 * menu and reports the entry's index.
 */
public class OperationPopupWindow extends PopupWindow {

    private onItemClickListener onItemClickListener;

    public OperationPopupWindow(Activity activity, List<OperationBean> operations) {
        super(activity);
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < operations.size(); i++) {
            OperationItem item = new OperationItem(activity, operations.get(i));
            // Only the last row loses its divider, so no line sits under the final entry. An empty
            // list builds an empty menu.
            if (i == operations.size() - 1) {
                item.hideDivider();
            }
            // Copied into a final local so each lambda reports its own row index rather than the
            // loop variable.
            final int pos = i;
            item.setOnClickListener(v -> {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, pos);
                }
            });
            container.addView(item);
        }
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable plus outside-touchable lets a tap outside the menu, or the back key, close it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the menu below anchor, right edges aligned.
     */
    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public interface onItemClickListener {
        void onClick(View view, int position);
    }

    public static class OperationBean {
        /**
         * Icon resource and text for one row, fixed at construction.
         */
        private int iconRes;
        private String detail;

        public OperationBean(int iconRes, String detail) {
            this.iconRes = iconRes;
            this.detail = detail;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getDetail() {
            return detail;
        }
    }
}
