/*
 * Value object pairing a comment id with its assist status string. Both are set only by the
 * constructor and read through getters.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event;

public class PostdetailListAssistEvent {

    private String commentId;
    private String assistStatus;

    public PostdetailListAssistEvent(String commentId, String assistStatus) {
        this.commentId = commentId;
        this.assistStatus = assistStatus;
    }

    public String getAssistStatus() {
        return assistStatus;
    }

    public String getCommentId() {
        return commentId;
    }
}
