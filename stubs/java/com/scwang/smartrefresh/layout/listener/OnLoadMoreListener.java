// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served): the 1.x load-more listener.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
