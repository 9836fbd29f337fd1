/*
 * Shows one picture item of a comment. The image is scaled to a fixed width, with its height taken
 * from the item's height/width ratio, plus an optional description and a cover overlay when the
 * item has a video or link URL. Every bind hides the optional views, then setDetail shows the ones
 * the data needs. Taps on the image report the bound item and its adapter position through
 * ImageCallBack.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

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

public class GoodCourseCommentImageViewHolder extends SimpleViewHolder<ForumsPublishPicJson> {

    @BindView(R.id.img_content)
    ImageView imgContent;

    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;

    @BindView(R.id.cl_img)
    LinearLayout clImg;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    LinearLayout.LayoutParams imageLayoutParams;

    private int width;

    private ImageCallBack imageCallBack;

    private ForumsPublishPicJson mData;

    @BindView(R.id.ll_all)
    LinearLayout llAll;

    public interface ImageCallBack{
        void imageItemClick(ForumsPublishPicJson data , int position);
    }

    public GoodCourseCommentImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPublishPicJson> adapter, ImageCallBack imageCallBack) {
        super(itemView, adapter);

        this.imageCallBack = imageCallBack;

        // Fixed image width, used for every image: the screen width minus 62 dp (44 + 18).
        width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),44 + 18);

        imgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is the item from the latest bindData. The callback is used without a null
                // check, so a holder built with a null callback throws on click.
                GoodCourseCommentImageViewHolder.this.imageCallBack.imageItemClick(mData, getAdapterPosition());
            }
        });

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)llAll.getLayoutParams();
        // Margins are set once, at creation: 12 dp left and right, 8.5 dp top and none at the
        // bottom.
        params.setMargins(ViewUtils.dp2px(getContext(),12),ViewUtils.dp2px(getContext(),8.5f),ViewUtils.dp2px(getContext(),12),0);
    }

    @Override
    protected void bindData(ForumsPublishPicJson data) {
        super.bindData(data);

        this.mData = data;

        resetView();

        setDetail(data);
        
    }

    /**
     * A recycled holder may still show the previous item's cover or description, so all three
     * views are hidden first.
     */
    private void resetView() {
        imgVideoCover.setVisibility(View.GONE);
        imgContent.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }
    private void setDetail(ForumsPublishPicJson detailBean){

        imageLayoutParams = (LinearLayout.LayoutParams)imgContent.getLayoutParams();
        if (!CommonUtil.isEmpty(detailBean.desc)){
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(detailBean.desc);
        }

        // The cover appears when either videoUrl or linkUrl is non-empty; it stays hidden only
        // when both are empty.
        if (!(CommonUtil.isEmpty(detailBean.videoUrl) &&  CommonUtil.isEmpty(detailBean.linkUrl))){
            imgVideoCover.setVisibility(View.VISIBLE);
        }

        imgContent.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgContent, detailBean.picUrl, R.mipmap.pre_default_image);

            // A missing (0) height or width leaves the height to wrap the image. For example,
            // height 600 and width 800 give a ratio of 0.75, so a 300px image width yields a
            // 225px height.
            float ratio =  Float.valueOf(detailBean.height)/Float.valueOf(detailBean.width);
            imageLayoutParams.width = width;
            // A 0/0 ratio is NaN and fails the > 0 test. A zero width gives infinity, which is
            // checked separately. Both cases fall back to WRAP_CONTENT.
            imageLayoutParams.height = (ratio > 0 && !Float.isInfinite(ratio)) ? (int)(ratio * width) : ViewGroup.LayoutParams.WRAP_CONTENT;

    }
}
