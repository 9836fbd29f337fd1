/*
 * Builds reply rows for the comment detail list, one MonthCommentDetailViewHolder per row. Each
 * holder gets the callback that is set at the moment it is created.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class MonthCommentDetailAdapter extends SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> {

    private MonthCommentDetailViewHolder.ImgtesCommentCallBack callBack;

    public void setCallBack(MonthCommentDetailViewHolder.ImgtesCommentCallBack listener){
        this.callBack = listener;
    }

    @Override
    public SimpleViewHolder<CommentDetailBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // setCallBack must run before the first holder is made, because each holder keeps its own
        // callback and calls it without a null check.
        return new MonthCommentDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reply_dynamic_comment, parent, false),this,callBack);
    }
}
