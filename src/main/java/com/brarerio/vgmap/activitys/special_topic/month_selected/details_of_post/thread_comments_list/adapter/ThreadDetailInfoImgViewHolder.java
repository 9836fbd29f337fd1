/*
 * Shows one picture block from a post's content: the image sized to the screen width, an optional
 * caption, and a cover marker when a video or link is attached. The layout params and the target
 * width are captured once in the constructor. setDetail then changes those params on every bind to
 * keep the image's aspect ratio. A tap anywhere on the item reports the bound block and its
 * position through ImageCallBack.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PostDetailJsonBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class ThreadDetailInfoImgViewHolder extends SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> {
    private ImageCallBack imageCallBack;
    private PostDetailJsonBean.PostDetailContentBean mData;

    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.cl_img)
    LinearLayout clImg;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * This holds the same LayoutParams object the ImageView uses, so changing its width and height
     * in setDetail resizes the image without creating new params.
     */
    private LinearLayout.LayoutParams imgContentParam;
    private int width;

    public ThreadDetailInfoImgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> adapter,
                                         ImageCallBack imageCallBack) {
        super(itemView, adapter);
        this.imageCallBack = imageCallBack;
        imgContentParam = (LinearLayout.LayoutParams) imgContent.getLayoutParams();
        // The target width is the full screen width minus 24dp in pixels. For example, a 1080px
        // screen at density 2 gives 1032px.
        width = ViewUtils.getPhoneWidth(getContext())-ViewUtils.dp2px(getContext(),24);

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads mData at click time, so it reports whichever block is bound
                // when the tap happens.
                imageCallBack.imageItemClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(PostDetailJsonBean.PostDetailContentBean data) {
        super.bindData(data);
        this.mData = data;
        resetView();
        setDetail(mData);
    }

    /**
     * The image is hidden here but made visible again at the start of setDetail. The caption and
     * the cover stay hidden unless the bound data asks for them.
     */
    private void resetView() {
        imgVideoCover.setVisibility(View.GONE);
        imgContent.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }

    private void setDetail(PostDetailJsonBean.PostDetailContentBean bean) {
        imgContent.setVisibility(View.VISIBLE);
        GlideUtils.displayImage(imgContent, bean.picInfo.picUrl, R.mipmap.pre_default_image);
        // The height follows the picture's own aspect ratio. For example, a 600x800 picture (width
        // 600, height 800) has ratio 1.333, so a 1032px width gives a 1376px height.
        float ratio=(float)bean.picInfo.height/(float)bean.picInfo.width;
        imgContentParam.width = width;
        imgContentParam.height = (int)(ratio*width);
        if (!CommonUtil.isEmpty(bean.picInfo.desc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(bean.picInfo.desc);
        }
        // The cover marker is shown when either a video URL or a link URL is present.
        if (!CommonUtil.isEmpty(bean.picInfo.videoUrl) || !CommonUtil.isEmpty(bean.picInfo.linkUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        }
    }

    public interface ImageCallBack {
        void imageItemClick(PostDetailJsonBean.PostDetailContentBean item, int position);
    }
}
