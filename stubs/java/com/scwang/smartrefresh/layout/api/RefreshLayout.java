// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.x (not served): the 1.x name of the served 2.0.5 RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
