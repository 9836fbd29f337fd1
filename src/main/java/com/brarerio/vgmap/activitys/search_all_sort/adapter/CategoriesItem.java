/*
 * One row of the right-hand grid, either a category header or a sub-category cell.
 */
package com.brarerio.vgmap.activitys.search_all_sort.adapter;

/**
 * 类说明：全部分类item
 */

public class CategoriesItem {
    //viewType。   0是大标题   1是小标题
    public int viewType;
    public String id;
    public String flid;
    public String name;
    //代表左侧的position
    public int position = -1;
}
