// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served): the 1.x class name over the served
// SmartRefreshLayout 2.0.5 (com.scwang.smart.refresh.layout), which does all the work; only the 1.x listeners are adapted.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // 1.x came with a default header and footer; the 2.0.5 kernel has none, so plain ones are given here.
        // The footer has 1.x's no-more-data state (the kernel asks it through setNoMoreData).
        setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(label(context, "下拉刷新")));
        setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(label(context, "加载更多")) {
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                ((TextView) getView()).setText(noMoreData ? "没有更多数据了" : "加载更多");
                return true;
            }
        });
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 40, 0, 40);
        return label;
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(
                (com.scwang.smart.refresh.layout.listener.OnRefreshListener) layout -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(
                (com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) layout -> listener.onLoadMore(this));
        return this;
    }
}
