/*
 * Goods record held as public fields: mostly strings, the ints rbiid and sort, and the isLast
 * flag, which the sole constructor sets. GoodsImageViewHolder reads isLast to draw a closing
 * all-goods tile instead of a product.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.bean;

public class GoodsInfoItem extends GoodsDetailBaseItem {
    public String createtime;
    public String createuid;
    public String delflg;
    public String intro;
    public String logosurl;
    public String logourl;
    public String name;
    public String orgid;
    public String picsurl;
    public String picurl;
    public String picviddesc;
    public String price;
    public String applytargets;
    public String productstandard;
    public String rbicdid;
    public int rbiid;
    public String video;
    public int sort;
    public boolean isLast;


    public GoodsInfoItem(boolean last) {
        isLast = last;
    }
}
