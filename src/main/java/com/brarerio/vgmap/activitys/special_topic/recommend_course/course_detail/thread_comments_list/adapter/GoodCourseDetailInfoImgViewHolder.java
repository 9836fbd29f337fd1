/*
 * Shows one image block of a post's content: it loads picInfo.picUrl and sizes the image to the
 * screen width less 24dp, keeping the picture's aspect ratio. It also shows an optional caption
 * and a cover mark for video or link items. bindData resets the optional views and then runs
 * setDetail. A tap anywhere on the row sends the current bean and the adapter position to
 * ImageCallBack.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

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

public class GoodCourseDetailInfoImgViewHolder extends SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> {

    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.cl_img)
    LinearLayout clImg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    private PostDetailJsonBean.PostDetailContentBean mData;
    private ImageCallBack imageCallBack;
    /**
     * The image's own layout params, fetched once and changed in place on every bind.
     */
    private LinearLayout.LayoutParams imgContentParam;
    /**
     * Target image width in pixels, fixed when the holder is built.
     */
    private int width;

    public GoodCourseDetailInfoImgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> adapter, ImageCallBack imageCallBack) {
        super(itemView, adapter);
        this.imageCallBack = imageCallBack;
        imgContentParam = (LinearLayout.LayoutParams) imgContent.getLayoutParams();

        width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCallBack.imageItemClick(mData,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(PostDetailJsonBean.PostDetailContentBean data) {
        super.bindData(data);

        this.mData = data;

        resetView();
        setDetail(data);
    }

    /**
     * Hides the optional views so a recycled holder does not keep the previous item's caption or
     * cover mark.
     */
    private void resetView() {
        imgVideoCover.setVisibility(View.GONE);
        imgContent.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }

    private void setDetail(PostDetailJsonBean.PostDetailContentBean data) {
        //加载图片
        imgContent.setVisibility(View.VISIBLE);
        GlideUtils.displayImage(imgContent, data.picInfo.picUrl, R.mipmap.pre_default_image);

        // The height follows the picture's ratio; for example, picInfo 1000 wide and 500 high with
        // width 1056 gives a scale of 0.5 and a height of 528. picInfo must be non-null here.
        float sacle = (float) data.picInfo.height / (float) data.picInfo.width;
        imgContentParam.width = width;
        imgContentParam.height = (int) (sacle * width);
        if (!CommonUtil.isEmpty(data.picInfo.desc)){
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.picInfo.desc);
        }

        // The cover mark shows when either a video URL or a link URL is present.
        if (!CommonUtil.isEmpty(data.picInfo.videoUrl) || !CommonUtil.isEmpty(data.picInfo.linkUrl)){
            imgVideoCover.setVisibility(View.VISIBLE);
        }

    }

    public interface ImageCallBack {
        void imageItemClick(PostDetailJsonBean.PostDetailContentBean bean,int position);

    }

}
