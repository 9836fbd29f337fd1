/*
 * Paged list response. Every IBaseListBean getter reads the pager block, so pager must be non-null
 * before any of them is called.
 */
package com.brarerio.vgmap.base;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.io.Serializable;

public class BaseListBean extends BaseResponseBean implements IBaseListBean,Serializable{
    public BaseListBean.PagerBean pager;

    @Override
    public int getTotalPage() {
        return pager.totalPages;
    }

    @Override
    public int getPageSize() {
        return pager.pageSize;
    }

    @Override
    public int getTotalRows() {
        return pager.totalRows;
    }

    @Override
    public int getCurrentPage() {
        return pager.currentPage;
    }

    /**
     * True on the last page, e.g. currentPage 3 with totalPages 3.
     */
    @Override
    public boolean isListNoMoreData() {
        return getCurrentPage() == getTotalPage();
    }

    /**
     * Pages are numbered from 1.
     */
    @Override
    public boolean isFirstPage() {
        return getCurrentPage() == 1;
    }

    /**
     * Paging fields, filled by Gson from the response JSON.
     */
    public static class PagerBean {
        public int currentPage;
        public int pageSize;
        public int totalPages;
        public int totalRows;
        public int startRow;
    }
}
