/*
 * Data source for the video course detail screen. One call fetches the course detail with an
 * optional read flag, and one fetches introduce data for a tid and glid; both answer through a
 * BaseCallback.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.model;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.CourseDetailIntroduceBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface VideoCourseDetailModel {

    void getVideoCourseDetail(String glid,boolean readflg,BaseCallback<VideoCourseDetailBean> callback);

    void getCourseDetailIntroduce(String tid,String glid,BaseCallback<CourseDetailIntroduceBean> callback);

}
