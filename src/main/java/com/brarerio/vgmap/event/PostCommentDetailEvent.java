/*
 * Optionally carries a CommentDetailBean: the one-argument constructor stores it, while the no-arg
 * constructor leaves infoBean null for a plain notification.
 */
package com.brarerio.vgmap.event;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;

//发布的评论post event
public class PostCommentDetailEvent {
    public CommentDetailBean infoBean;

    public PostCommentDetailEvent(CommentDetailBean infoBean){
        this.infoBean = infoBean;
    }

    public PostCommentDetailEvent(){}
}
