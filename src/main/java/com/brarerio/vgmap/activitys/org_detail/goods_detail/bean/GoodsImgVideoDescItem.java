/*
 * Goods-detail row holding a description plus video, image and compressed-image URL strings.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.bean;

public class GoodsImgVideoDescItem extends GoodsDetailBaseItem {
    public String desc;
    public String video;
    public String imageUrl;
    public String imageCompressUrl;
}
