/*
 * Keeps the post id private with only a getter, so receivers cannot reassign it.
 */
package com.brarerio.vgmap.event;

/**
 * 帖子详情删除
 */

public class PostDetailDeleteEvent {
    private String postId;

    public PostDetailDeleteEvent(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
