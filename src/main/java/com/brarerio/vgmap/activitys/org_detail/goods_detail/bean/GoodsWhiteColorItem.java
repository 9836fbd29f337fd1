/*
 * Goods-detail row type with no data beyond the inherited viewType.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.bean;

public class GoodsWhiteColorItem extends GoodsDetailBaseItem {
}
