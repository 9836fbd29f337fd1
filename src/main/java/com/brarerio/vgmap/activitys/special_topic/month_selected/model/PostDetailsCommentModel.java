/*
 * Declares first-page reload and next-page loading of post comments.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.model;

public interface PostDetailsCommentModel {
    void refreshPostComment();

    void loadMorePostComment();
}
