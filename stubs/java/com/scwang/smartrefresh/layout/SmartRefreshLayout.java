// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served): the 1.x class name over the served
// SmartRefreshLayout 2.0.5 (com.scwang.smart.refresh.layout), which does all the work; only the 1.x listeners are adapted.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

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
