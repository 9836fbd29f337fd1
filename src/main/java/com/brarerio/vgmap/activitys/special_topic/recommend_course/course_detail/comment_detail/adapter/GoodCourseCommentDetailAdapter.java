/*
 * Recycler adapter for the reply rows of the comment detail screen. It inflates each row and hands
 * the holder the callback and main user id it holds at that moment, so setMainUserId and
 * setCallBack must be called before rows are created; later changes do not reach holders already
 * built.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class GoodCourseCommentDetailAdapter extends SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean>{

    private String mainUserId;
    private GoodCourseCommentDetailViewHodler.CommentDetailCallBack callBack;

    public void setMainUserId(String mainUserId) {
        this.mainUserId = mainUserId;
    }

    public void setCallBack(GoodCourseCommentDetailViewHodler.CommentDetailCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<CommentDetailBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_comment_detailnew_item_layout, parent, false);
        return new GoodCourseCommentDetailViewHodler(view, this,callBack,mainUserId);
    }
}
