/*
 * Supplies banner pages for the MZBanner library. createView inflates a page layout and keeps its
 * image and play-icon views, and onBind then fills those views for one item. onBind shows the play
 * icon when the item has a video path and loads the compressed image, with a default banner
 * picture. A tap opens PhotoVideoBrowserActivity with the tapped position and url lists built from
 * the whole shared list.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.data.ImageVideoData;
import com.brarerio.vgmap.utils.ImageUrlUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * onBind uses the views stored by the most recent createView on this instance, so createView must
 * come first.
 */
public class OrgDetailMZBannerViewHolder implements MZViewHolder<ImageVideoData> {
    private ImageView mImageView;
    private ImageView mImgPlay;
    /**
     * The full banner list, shared with the caller. The click handler reads it at tap time, not at
     * bind time.
     */
    private List<ImageVideoData> mList;

    public OrgDetailMZBannerViewHolder(@NonNull List<ImageVideoData> list) {
        this.mList = list;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_banner_pic_video, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        mImgPlay = (ImageView) view.findViewById(R.id.img_play);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ImageVideoData data) {
        if (!TextUtils.isEmpty(data.videoPath)) {
            mImgPlay.setVisibility(View.VISIBLE);
        } else {
            mImgPlay.setVisibility(View.GONE);
        }
        GlideUtils.displayImage(mImageView, data.imgCompressPath, R.mipmap.org_banner_default);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the list holds exactly one item with an empty imgPath, the tap does
                // nothing. For example, a single entry with only a video path opens no browser.
                if (mList != null && mList.size() == 1 && TextUtils.isEmpty(mList.get(0).imgPath)) {
                    return;
                }
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                // position is the index of the tapped page. The browser receives it alongside the
                // lists built from mList.
                intent.putExtra("position", position);
                // The cast works only if getUrlList returns an ArrayList at runtime; any other
                // List type throws ClassCastException.
                intent.putStringArrayListExtra("list", (ArrayList<String>) ImageUrlUtils
                        .getUrlList(5, mList));
                intent.putExtra("video", (ArrayList<String>) ImageUrlUtils
                        .getUrlList(7, mList));
                context.startActivity(intent);
            }
        });
    }

}
