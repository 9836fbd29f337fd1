/*
 * Shows one text block of a post's detailed content by placing its content string in tvContent on
 * each bind.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

public class PostDetailInfoTextViewHolder extends SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    public PostDetailInfoTextViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(PostDetailJsonBean.PostDetailContentBean data) {
        super.bindData(data);
        // Setting the text on every bind overwrites whatever a recycled holder showed, so this
        // holder needs no separate reset step.
        tvContent.setText(data.content);
    }
}
