/*
 * Shows one text block of a post's content as a list row. The tv_content view is bound by id into
 * tvContent, and bindData writes the bean's content string into it after the base holder's own
 * binding step.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

public class ThreadDetailInfoTextViewHolder extends SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> {


    /**
     * This field is not private so the binding class in this package can assign it.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;

    public ThreadDetailInfoTextViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(PostDetailJsonBean.PostDetailContentBean bean) {
        // The base bindData runs first, so any state it sets up is in place before the text
        // changes.
        super.bindData(bean);
        tvContent.setText(bean.content);
    }
}
