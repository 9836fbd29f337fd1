/*
 * Row actions reported to the host, each with the item and its adapter position at event time.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.adapter;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;

public interface IdentityCheckCallBack {


    void deleteImgAndVideo(ImageVideoItem item,int currentPosition);



    void addDescClick(ImageVideoItem item,int currentPosition);


    /**
     * Also passes the holder itself so the host can act on that row's views.
     */
    void longClickItem(ImageVideoItem item,int currentPosition, IdentityCheckViewHolder checkViewHolder);

    void clickItem(ImageVideoItem item,int currentPosition);

}
