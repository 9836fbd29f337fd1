/*
 * Creates the view holders for a list of reply rows, giving each new holder the reply-button flag
 * and the two user ids held on the adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AnswersCommentAdapter extends SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> {
    private String mainUserId;
    private String lordUserId;
    private boolean showReply;

    public void setLordUserId(String lordUserId) {
        this.lordUserId = lordUserId;
    }

    public void setMainUserId(String mainUserId) {
        this.mainUserId = mainUserId;
    }

    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }

    /**
     * Call the setters before any row is created: each holder copies showReply and both ids when
     * it is built, so a later setter call only reaches holders created after it.
     */
    @Override
    public SimpleViewHolder<CommentDetailBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswersCommentViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_answercomment_item_layout, parent, false)
                , this,
                showReply,
                mainUserId,
                lordUserId);
    }
}
