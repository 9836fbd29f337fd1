/*
 * Shows one picture block of a post's detailed content. The picture is scaled to the screen width
 * minus 24dp with its height kept in proportion, with an optional caption and a cover icon when
 * the block also has a video or link URL. The constructor keeps the picture's LayoutParams and the
 * target width, and it registers one row click that reports the bound block to ImageCallBack. Each
 * bind hides the optional views, then shows them again only when the data fills them.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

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

public class PostDetailInfoImgViewHolder extends SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> {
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
    private LinearLayout.LayoutParams imgContentParam;
    private int width;
    private ImageCallBack imageCallBack;
    /**
     * Takes its first value from the constructor. When the holder belongs to a
     * PostDetailTopInfoAdapter, that adapter's isScrolling() replaces it on every bind.
     */
    private boolean isScrolled;

    public PostDetailInfoImgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> adapter,
                                       ImageCallBack imageCallBack,boolean isScrolled) {
        super(itemView, adapter);
        this.imageCallBack = imageCallBack;
        this.isScrolled = isScrolled;
        imgContentParam = (LinearLayout.LayoutParams) imgContent.getLayoutParams();
        // Computed once per holder; for example, a 1080px-wide screen where 24dp converts to 72px
        // gives 1008.
        width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCallBack.imageItemClick(mData, getAdapterPosition());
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

    private void resetView() {
        imgVideoCover.setVisibility(View.GONE);
        imgContent.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }

    private void setDetail(PostDetailJsonBean.PostDetailContentBean bean) {
        imgContent.setVisibility(View.VISIBLE);
        // While isScrolled is true, only the placeholder loads and the size is not recomputed, so
        // the row keeps whatever params it last had. The flag follows the adapter's current state.
        if (adapter instanceof PostDetailTopInfoAdapter) {
            isScrolled = ((PostDetailTopInfoAdapter) adapter).isScrolling();
        }
        if(isScrolled == false){
            // The float cast avoids integer division. A 800-wide, 600-high picture gives a ratio
            // of 0.75 and, at width 1008, a height of 756. A picInfo width of 0 makes the ratio
            // infinite, or NaN when the height is also 0, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            float ratio = bean.picInfo.height / (float) bean.picInfo.width;
            imgContentParam.width = width;
            imgContentParam.height = (int) (ratio * width);
            GlideUtils.displayImage(imgContent, bean.picInfo.picUrl, R.mipmap.pre_default_image);
        }else{
            GlideUtils.displayImage(imgContent, "", R.mipmap.pre_default_image);
        }
        if (!CommonUtil.isEmpty(bean.picInfo.desc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(bean.picInfo.desc);
        }
        if (!CommonUtil.isEmpty(bean.picInfo.videoUrl) || !CommonUtil.isEmpty(bean.picInfo.linkUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        }
    }

    public interface ImageCallBack {
        void imageItemClick(PostDetailJsonBean.PostDetailContentBean item, int position);
    }
}
