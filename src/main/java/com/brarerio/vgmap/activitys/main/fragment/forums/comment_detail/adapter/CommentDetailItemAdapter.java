/*
 * Recycler adapter for the reply rows of a comment detail. It creates each row holder with itself,
 * the row callback and the two user ids stored here.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CommentDetailItemAdapter extends SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> {
    private String lordUserId;
    private  String mainUserId;

    public void setLordUserId(String lordUserId) {
        this.lordUserId = lordUserId;
    }

    public void setMainUserId(String mainUserId) {
        this.mainUserId = mainUserId;
    }

    public void setCallBack(CommentDetailItemViewHolder.CommentDetailCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The ids and the callback are passed into each holder's constructor, so the setters should
     * run before rows are first created.
     */
    private CommentDetailItemViewHolder.CommentDetailCallBack callBack;
    public CommentDetailItemAdapter() {
    }

    @Override
    public SimpleViewHolder<CommentDetailBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the inflation context and layout params; false leaves attaching the
        // row to the RecyclerView.
        return new CommentDetailItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_post_comment_detailnew_item_layout, parent, false), this,callBack,mainUserId,lordUserId);
    }
}
