/*
 * Pairs the view and presenter of the course introduction screen. The presenter reads the course
 * ids from the view, loads the introduction and returns the result through setIntroduceInfoData.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.CourseDetailIntroduceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CourseIntroduceContract {
    interface View extends BaseView<Presenter>{
        String getGlid();
        String getStid();
        void toToastMsg(String msg);
        boolean isViewFinish();
        void setIntroduceInfoData(CourseDetailIntroduceBean bean);
    }
    interface Presenter extends BasePresenter{
        void  getCourseDetailIntroduce();
    }
}
