/*
 * Declares first-page and next-page loads of a course's post details, each taking glid, sort type
 * and read type.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model;

public interface GoodCourseOfPostModel {

    /**
     * 加载列表数据
     */
    void loadPostDetailData(String glid,String sortType,String readType);

    /**
     * 加载更多数据
     */
    void loadPostDetailMoreData(String glid,String sortType,String readType);
}
