/*
 * Value object holding a post id with its praise count, praise status and comment count. The
 * fields are set only by the constructor and are read through getters.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event;

public class OnBackToForumsListEvent {

    private int praiseCount;
    private String praiseStatus;
    private int commentCount;
    private String postId;

    public OnBackToForumsListEvent(int praiseCount, String praiseStatus, int commentCount, String postId) {
        this.praiseCount = praiseCount;
        this.praiseStatus = praiseStatus;
        this.commentCount = commentCount;
        this.postId = postId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getPostId() {
        return postId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPraiseStatus() {
        return praiseStatus;
    }
}
