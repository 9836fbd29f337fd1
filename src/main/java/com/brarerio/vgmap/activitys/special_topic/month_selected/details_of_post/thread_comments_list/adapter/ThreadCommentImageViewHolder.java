/*
 * Shows one picture of a comment: the image at a fixed width with its height taken from the item's
 * own aspect ratio, an optional description, and the imgVideoCover overlay when the item has a
 * video or link URL. Holders are reused, so every bind first hides all three views and then shows
 * again what the item needs. Taps on the image go to the ImageCallBack with the bound item and its
 * adapter position.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class ThreadCommentImageViewHolder extends SimpleViewHolder<ForumsPublishPicJson> {
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.cl_img)
    LinearLayout clImg;

    @BindView(R.id.ll_all)
    LinearLayout llAll;

    private ForumsPublishPicJson mData;
    private ImageCallBack imageCallBack;
    LinearLayout.LayoutParams imageLayoutParams;
    /**
     * Screen width less 62dp, computed once per holder; every image gets this width.
     */
    private int width;

    public static interface ImageCallBack{
        void imageItemClick(ForumsPublishPicJson data, int position);
    }

    public ThreadCommentImageViewHolder(View view, @Nullable SimpleRecyclerAdapter<ForumsPublishPicJson> adapter, ImageCallBack imageCallBack) {
        super (view,adapter);

        this.imageCallBack = imageCallBack;

        width = ViewUtils.getPhoneWidth (getContext ()) - ViewUtils.dp2px (getContext (),62f);
        imgContent.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // Reports the item from the latest bindData and the current adapter position; a
                // null ImageCallBack makes this tap throw.
                ThreadCommentImageViewHolder.this.imageCallBack.imageItemClick (mData,getAdapterPosition ());
            }
        });

        ((ViewGroup.MarginLayoutParams) llAll.getLayoutParams ()).setMargins (ViewUtils.dp2px (getContext (),12f),
                ViewUtils.dp2px (getContext (),8.5f),
                ViewUtils.dp2px (getContext (),12f),0);
    }

    @Override
    protected void bindData(ForumsPublishPicJson mData) {
        super.bindData (mData);
        this.mData = mData;
        resetView();
        setDetail(mData);
    }

    private void resetView() {
        // Clears whatever the previous item showed before setDetail shows the views this item
        // needs.
        imgVideoCover.setVisibility (View.GONE);
        imgContent.setVisibility (View.GONE);
        tvDesc.setVisibility (View.GONE);

    }

    private void setDetail(ForumsPublishPicJson json) {
        imageLayoutParams = (LinearLayout.LayoutParams) imgContent.getLayoutParams ();

        if (!CommonUtil.isEmpty (json.desc)){
            tvDesc.setVisibility (View.VISIBLE);
            tvDesc.setText (json.desc);
        }

        if (!CommonUtil.isEmpty (json.videoUrl) || !CommonUtil.isEmpty (json.linkUrl)){
            imgVideoCover.setVisibility (View.VISIBLE);
        }
        imgContent.setVisibility (View.VISIBLE);

        GlideUtils.displayImage (imgContent,json.picUrl,R.mipmap.pre_default_image);
        // A missing or zero size (read as 0) leaves the height to wrap the image.
        // Example: 600/800 with width 300 gives height 225.
        float rate = Float.valueOf (json.height)/Float.valueOf (json.width);

        imageLayoutParams.width = width;
        // 0/0 gives NaN, which fails rate > 0; a positive height over width 0 gives infinity,
        // which isInfinite catches; a negative rate also fails rate > 0, and all of these fall
        // back to WRAP_CONTENT.
        imageLayoutParams.height = (rate > 0 && !Float.isInfinite (rate)) ? (int) (rate * width) : LinearLayout.LayoutParams.WRAP_CONTENT;
    }


}
