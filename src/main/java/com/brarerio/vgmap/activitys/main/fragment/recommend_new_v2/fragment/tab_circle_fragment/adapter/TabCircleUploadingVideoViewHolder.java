/*
 * Shows a feed row for a video that is still uploading: bindData loads the cover, sets the
 * progress bar from the item's percent, and sends taps on the hide view to the shared click
 * callback with the row's current adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

/**
 *  正在上传视频的item viewholder
 */

public class TabCircleUploadingVideoViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {

    @BindView(R.id.progress_bar_horizontal)
    ProgressBar progressBar;
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    private TabCircleAdapter.CircleClickCallBack callBack;

    public TabCircleUploadingVideoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter, TabCircleAdapter.CircleClickCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
    }

    @Override
    protected void bindData(TabCircleBean.ListBean data) {
        // The base binding runs before the null check, so it also receives a null item; on null
        // the views keep what the previous bind left.
        super.bindData(data);

        if(data == null ){
            return;
        }

        GlideUtils.displayImage(imgVideoCover,
                TextUtils.isEmpty(data.videocover) ? "" : data.videocover);

        // The cast drops any fractional part, so a percent of 42.9 shows as 42.
        progressBar.setProgress((int)data.percent);

        // Each bind replaces the old listener, and the position is read at tap time, so it still
        // matches the row after items above it shift.
        tvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack != null){
                    callBack.hideProgressBar(getAdapterPosition());
                }
            }
        });
    }
}
