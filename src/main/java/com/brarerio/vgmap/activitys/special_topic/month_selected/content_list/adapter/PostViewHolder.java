/*
 * Shows one post row of the month-selected list. The constructor finds the views and installs a
 * single click listener, and bindData fills the views from the item and remembers that item. A tap
 * passes the item bound most recently and the holder's current adapter position to the adapter's
 * PostCallBack, if one is set.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

/**
 * 月度精选列表中的帖子或外部链接：作者、标题、首图和点赞评论数，点击交给 PostCallBack
 */
public class PostViewHolder extends SimpleViewHolder<MonthSelectedItem> {

    private ImageView imgUserLogo;
    private TextView tvUserName;
    private TextView tvTime;
    private TextView tvTitle;
    private ImageView imgCover;
    private TextView tvPraise;
    private TextView tvComment;
    /**
     * Item last passed to bindData; the click listener is set only once, so it reports whatever
     * this field holds at tap time.
     */
    private MonthSelectedItem mData;

    public PostViewHolder(View itemView, @Nullable final SimpleRecyclerAdapter<MonthSelectedItem> adapter) {
        super(itemView, adapter);
        imgUserLogo = itemView.findViewById(R.id.img_user_logo);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvTitle = itemView.findViewById(R.id.tv_title);
        imgCover = itemView.findViewById(R.id.img_cover);
        tvPraise = itemView.findViewById(R.id.tv_praise);
        tvComment = itemView.findViewById(R.id.tv_comment);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read from the adapter on each tap, so a callback set after this
                // holder was created is still used.
                PostCallBack callBack = ((MonthSelectedAdapter) adapter).postCallBack;
                if (callBack != null) {
                    // getAdapterPosition() is taken at tap time, so the index reflects any
                    // removals made after binding.
                    callBack.postItemClick(mData, getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected void bindData(MonthSelectedItem data) {
        mData = data;
        GlideUtils.displayImage(imgUserLogo, data.userLogo, R.mipmap.pre_default_image);
        tvUserName.setText(data.userName);
        tvTime.setText(TimeUtils.informationTime(data.createTime));
        tvTitle.setText(data.title);
        tvPraise.setText(data.praiseCount);
        tvPraise.setActivated(data.isPraise());
        tvComment.setText(data.commentCount);
        // The cover appears only when the first image has a non-empty URL. Otherwise it is hidden,
        // so a reused holder does not keep the cover of a row it showed earlier.
        if (data.imageList != null && !data.imageList.isEmpty() && !TextUtils.isEmpty(data.imageList.get(0).picUrl)) {
            imgCover.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgCover, data.imageList.get(0).picUrl);
        } else {
            imgCover.setVisibility(View.GONE);
        }
    }

    public interface PostCallBack {
        void postItemClick(MonthSelectedItem item, int position);
    }
}
