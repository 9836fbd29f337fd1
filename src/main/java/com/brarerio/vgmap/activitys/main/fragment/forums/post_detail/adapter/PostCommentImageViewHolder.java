/*
 * Shows one picture or video entry of a comment. bindData stores the item for the click handler
 * and hides the optional views. setDetail then shows the description and cover only when their
 * fields are set, loads picUrl with a placeholder, and sizes the image to a fixed width with a
 * height taken from the item's aspect ratio. Image taps go to the ImageCallBack with the stored
 * item and the row's adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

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

public class PostCommentImageViewHolder extends SimpleViewHolder<ForumsPublishPicJson> {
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
    private ImageCallBack imageCallBack;
    private ForumsPublishPicJson mData;
    /**
     * Image width in pixels: phone width minus 62dp, computed once per holder.
     */
    private int width;

    LinearLayout.LayoutParams imageLayoutParams;

    public PostCommentImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPublishPicJson> adapter, ImageCallBack imageCallBack) {
        super(itemView, adapter);
        this.imageCallBack = imageCallBack;
        width = ViewUtils.getPhoneWidth(getContext())- ViewUtils.dp2px(getContext(),62);
        imgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData holds the item from the latest bindData, so the callback gets what the row
                // currently shows.
                PostCommentImageViewHolder.this.imageCallBack.imageItemClick(mData,getAdapterPosition());
            }
        });

        // The outer margins do not depend on the item, so they are written once here into the
        // existing params object.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llAll.getLayoutParams();
        layoutParams.setMargins(ViewUtils.dp2px(getContext(),12),ViewUtils.dp2px(getContext(),8.5f),ViewUtils.dp2px(getContext(),12),0);

    }



    @Override
    protected void bindData(ForumsPublishPicJson data) {
        super.bindData(data);
        mData = data;
        resetView();
        setDetail(data);
    }

    private void resetView() {
        // setDetail only turns views on, so recycled rows must hide every optional view first.
        imgVideoCover.setVisibility(View.GONE);
        imgContent.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }

    private void setDetail(ForumsPublishPicJson data) {
        imageLayoutParams = (LinearLayout.LayoutParams) imgContent.getLayoutParams();
        if (!CommonUtil.isEmpty(data.desc)){
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.desc);
        }
        if (!CommonUtil.isEmpty(data.videoUrl) || !CommonUtil.isEmpty(data.linkUrl)){
            imgVideoCover.setVisibility(View.VISIBLE);
        }
        imgContent.setVisibility(View.VISIBLE);
        GlideUtils.displayImage(imgContent,data.picUrl,R.mipmap.pre_default_image);
        // A zero width or height leaves the height to wrap the image.
        float ratio = Float.valueOf(data.height) / Float.valueOf(data.width);

        imageLayoutParams.width = width;
        // For example, a width of 1000px and an item 400 wide by 600 high give a ratio of 1.5 and
        // a height of 1500px. A negative ratio also falls back to WRAP_CONTENT.
        imageLayoutParams.height = (ratio > 0 && !Float.isInfinite(ratio)) ? (int) (width * ratio) : LinearLayout.LayoutParams.WRAP_CONTENT;


    }



    public interface ImageCallBack{
        void imageItemClick(ForumsPublishPicJson data,int position);
    }
}
