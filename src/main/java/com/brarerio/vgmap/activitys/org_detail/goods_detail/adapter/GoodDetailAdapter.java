/*
 * Maps each goods-detail item to one of three row layouts. getItemViewType picks a type constant
 * from the item's concrete class and also writes it into the item's viewType field.
 * onCreateViewHolder then inflates the layout for that constant and wraps it in the holder class
 * that binds that item type. The constants tie the two methods together, so a new item class needs
 * a branch in both.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsImgVideoDescItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsWhiteColorItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class GoodDetailAdapter extends SimpleRecyclerAdapter<GoodsDetailBaseItem>{

    /**
     * Type ids shared by getItemViewType and onCreateViewHolder; each must stay distinct so that a
     * row gets the holder meant for its item class.
     */
    public static final int HEAD_INFO = 1;// 顶部信息
    public static final int IMAGE_VIDEO = 2; // 图片视频
    public static final int WHITE= 3;

    @Override
    public SimpleViewHolder<GoodsDetailBaseItem> onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType==HEAD_INFO){
            // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
            // the parent still supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_goodsdetail_topinfo_item_layout, parent, false);
            return new HeadGoodsViewHolder(view, this);
        }

        if(viewType==IMAGE_VIDEO){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_gooddetail_imagevideo_item_layout, parent, false);
            return new ImageAndVideoClassViewHolder(view, this);
        }

        if (viewType==WHITE){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_white_color,parent,false);
            return new WhiteColorViewHolder(view,this);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        GoodsDetailBaseItem item;
        item = data.get(position);
        // The instanceof checks run in this order, so an item whose class extends one of these is
        // matched by the first branch it passes. The chosen type is also stored on the item, so
        // every type query changes the item as a side effect.
        if(item instanceof GoodsInfoItem){
             //顶部信息
            item.viewType = HEAD_INFO;
            type = HEAD_INFO;
        }else if(item instanceof GoodsImgVideoDescItem){
            // 图片或视频
            item.viewType = IMAGE_VIDEO;
            type = IMAGE_VIDEO;
        }else if (item instanceof GoodsWhiteColorItem){
            item.viewType=WHITE;
            type=WHITE;
        }
        return type;
    }
}
