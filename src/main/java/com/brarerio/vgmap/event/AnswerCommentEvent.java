/*
 * Passes one CommentDetailBean to receivers; the constructor stores the reference as given,
 * without copying.
 */
package com.brarerio.vgmap.event;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;

//评论问题
public class AnswerCommentEvent {
    public CommentDetailBean infobean;

    public AnswerCommentEvent(CommentDetailBean infobean){
        this.infobean = infobean;
    }
}
