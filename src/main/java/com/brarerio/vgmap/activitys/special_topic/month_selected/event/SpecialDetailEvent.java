/*
 * Carries a post's praise count, praise status, comment count and post id as one value. The
 * constructor sets all four and there are no setters, so an instance never changes afterwards.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.event;

public class SpecialDetailEvent {
    private int praiseCount;
    private String praiseStatus;
    private int commentCount;
    private String postId;

    public SpecialDetailEvent(int praiseCount, String praiseStatus, int commentCount, String postId) {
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
