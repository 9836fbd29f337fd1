package com.brarerio.vgmap.bean;

/**
 * Paging metadata; currentPage and startRow start at 0, so with pageSize 10 the second page has
 * startRow 10.
 */
public class PagerBean {
    /**
     * totalRows : 2
     * currentPage : 0(当前页)
     * pageSize : 10（页面大小）
     * totalPages : 1（总页数）
     * startRow : 0（开始位置）
     */

    public int totalRows;
    public int currentPage;
    public int pageSize;
    public int totalPages;
    public int startRow;
}
