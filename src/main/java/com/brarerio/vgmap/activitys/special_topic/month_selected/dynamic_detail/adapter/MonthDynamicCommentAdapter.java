/*
 * Adapter for the top-level comment list; it holds three callbacks set from outside and hands
 * them, along with itself, to every comment holder it creates.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class MonthDynamicCommentAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> {
    private MonthDynamicCommenViewHodler.CommentListCallBack callBack;
    private MonthDynamicCommenViewHodler.CommentReplyCallBack replyCallBack;
    private MonthDynamicCommenViewHodler.AssistClickCallBack assistClickCallBack;

    public void setCallBack(MonthDynamicCommenViewHodler.CommentListCallBack callBack) {
        this.callBack = callBack;
    }
    public void setAssistClickCallBack(MonthDynamicCommenViewHodler.AssistClickCallBack assistClickCallBack){
        this.assistClickCallBack = assistClickCallBack;
    }
    public void setReplyCallBack(MonthDynamicCommenViewHodler.CommentReplyCallBack callBack) {
        this.replyCallBack = callBack;
    }

    /**
     * Callbacks are read when a holder is created, so the setters must be called before rows are
     * created; a later setter call does not reach holders that already exist.
     */
    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching to the parent, and the holder receives this
        // adapter for its base class.
        return new MonthDynamicCommenViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_monthdynamic_comment_item_layout, parent, false), this, callBack, replyCallBack,assistClickCallBack);
    }
}
