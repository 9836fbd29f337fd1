/*
 * Supplies the rows of the media grid used when posting a dynamic. Each row is a
 * ReleaseImageVideoViewHolder inflated from one layout and given this adapter plus the callback
 * current at creation time.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 发动态图片和视频列表适配器
 */
public class ReleaseImageVideoAdapter extends SimpleRecyclerAdapter<ImageVideoItem> {

    private ReleaseImageVideoViewHolder.ImgAndVideoCallBack callBack;

    /**
     * Set this before the list creates its holders. Each holder copies the callback when it is
     * built, so a later call does not reach holders that already exist.
     */
    public void setImgAngVideoCallBack(ReleaseImageVideoViewHolder.ImgAndVideoCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<ImageVideoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseImageVideoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommend_release_dynamic_img_video, parent, false), this, callBack);
    }
}
