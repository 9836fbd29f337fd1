package com.brarerio.vgmap.activitys.main.fragment.forums.model;

/**
 * Refresh and load-more operations for a post's detail list, taking type, sortType, readType and
 * commentId filters.
 */
public interface ForumsPostDetailModel {

    void loadPostDetailData(String type, String sortType, String readType, String commentId);

    void loadPostDetailMoreData(String type, String sortType, String readType, String commentId);
}
