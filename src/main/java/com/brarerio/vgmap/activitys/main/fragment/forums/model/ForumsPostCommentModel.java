/*
 * Refresh and load-more operations for a comment detail list, each taking tocoId and sortType.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.model;

public interface ForumsPostCommentModel {

    void forumsCommentDetailRefresh(String tocoId, String sortType);

    void forumsCommentDetailLoadMore(String tocoId, String sortType);

}
