// Stand-in for SmartRefreshLayout 1.0.x RefreshLayout: the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout resetNoMoreData();
}
