// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served): the 1.x refresh listener.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
