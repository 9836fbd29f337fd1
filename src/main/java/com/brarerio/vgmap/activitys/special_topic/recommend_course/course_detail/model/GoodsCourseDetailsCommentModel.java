/*
 * Declares a refresh and a next-page load of comment data.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model;

public interface GoodsCourseDetailsCommentModel {

    void refreshPostComment();

    void loadMorePostComment();
}
