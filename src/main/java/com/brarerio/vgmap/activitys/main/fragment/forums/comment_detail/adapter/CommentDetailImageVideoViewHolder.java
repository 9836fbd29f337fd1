package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class CommentDetailImageVideoViewHolder extends SimpleViewHolder<ForumsPublishPicJson> {

    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.cl_img)
    RelativeLayout clImg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * These field initializers run at construction time, before the view binding assigns
     * imgContent.
     */
    RelativeLayout.LayoutParams imgContentParams = (RelativeLayout.LayoutParams) imgContent.getLayoutParams();
    private int width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);


    public CommentDetailImageVideoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPublishPicJson> adapter) {
        super(itemView, adapter);
    }

    /**
     * Visibility is reset before setting it, because recycled holders keep state from their
     * previous item.
     */
    @Override
    protected void bindData(ForumsPublishPicJson item) {
        super.bindData(item);
        resetView();
        setDetailView(item);
    }

    private void resetView() {
        imgVideoCover.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }

    private void setDetailView(ForumsPublishPicJson item) {
        if (!TextUtils.isEmpty(item.desc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.desc);
        }
        // The play cover shows when either videoUrl or linkUrl is present.
        if (!(TextUtils.isEmpty(item.videoUrl) && TextUtils.isEmpty(item.linkUrl))){
            imgVideoCover.setVisibility(View.VISIBLE);
        }
        GlideUtils.displayImage(imgContent,item.picUrl, R.mipmap.pre_default_image);
        // Height is scaled to the full cell width. For example, with a width of 1000, a height of
        // 500 and a cell width of 1056 px, the ratio is 0.5 and the height is 528 px. A zero width
        // makes the ratio infinite or NaN, so the height then wraps the loaded image instead.
        float ratio = Float.valueOf(item.height) / Float.valueOf(item.width);
        imgContentParams.width = width;
        if (Float.isNaN(ratio) || Float.isInfinite(ratio)) {
            imgContentParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        } else {
            imgContentParams.height = (int) (ratio * width);
        }
    }
}
