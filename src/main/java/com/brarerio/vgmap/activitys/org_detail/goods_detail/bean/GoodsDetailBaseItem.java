/*
 * Base type for goods-detail rows, carrying a public viewType tag for subclasses.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.bean;

public class GoodsDetailBaseItem {
    public int viewType;
}
