package com.brarerio.vgmap.base;

/**
 * Paging view of a list response; pages count from 1.
 */
public interface IBaseListBean {
    int getTotalPage();

    int getPageSize();

    int getTotalRows();

    int getCurrentPage();

    boolean isListNoMoreData();

    boolean isFirstPage();
}
