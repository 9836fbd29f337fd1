/*
 * Shows one answer picture as a fixed-size thumbnail. The constructor sizes the image view once
 * from the screen width, and each bind loads the item's picUrl through GlideUtils with a default
 * placeholder.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class QuestionPicViewHolder extends SimpleViewHolder<ForumsPublishPicJson> {

    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;

    private int width;
    private int height;

    public QuestionPicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPublishPicJson> adapter) {
        super(itemView, adapter);
        // Three thumbnails share the screen width minus 32dp. On a 1080px screen where 32dp
        // converts to 96px, width is (1080 - 96) / 3 = 328px and height is (int)(328 * 0.61) =
        // 200px. The cast below requires imgContent's parent to be a RelativeLayout.
        width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F)) / 3;
        height = (int) (width * 0.61);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgContent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    @Override
    protected void bindData(ForumsPublishPicJson data) {
        super.bindData(data);
        GlideUtils.displayImage(imgContent, data.picUrl, R.mipmap.pre_default_image);
    }
}
