/*
 * Declares first-page and next-page loads of a post's detail list, each with three filter strings.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.model;

public interface DetailsOfPostModel {
    void loadPostDetailData(String readStatus, String sortType, String readType);
    void loadPostDetailMoreData(String readStatus, String sortType, String readType);
}
