/*
 * Loads the course introduction through VideoCourseDetailModelImpl and passes the callback result
 * back to the view. The glid and stid are read from the view at call time. Both a null success
 * result and an error show a toast and then send null to setIntroduceInfoData.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.CourseDetailIntroduceBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.model.VideoCourseDetailModelImpl;
import com.brarerio.vgmap.base.BaseCallback;

public class CourseIntroducePresenter implements CourseIntroduceContract.Presenter {
    private CourseIntroduceContract.View mView;

    public CourseIntroducePresenter(CourseIntroduceContract.View mView) {
        this.mView = mView;
        // Registering here is the only place the view gets its presenter, so the presenter must be
        // created before the view calls getCourseDetailIntroduce.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCourseDetailIntroduce() {
        new VideoCourseDetailModelImpl().getCourseDetailIntroduce(mView.getGlid(), mView.getStid(), new BaseCallback<CourseDetailIntroduceBean>() {
            @Override
            public void onSucceed(CourseDetailIntroduceBean data) {
                if (mView.isViewFinish()) return;
                if (data == null) {
                    mView.toToastMsg("简介详情内容获取为空");
                    mView.setIntroduceInfoData(null);
                } else {
                    mView.setIntroduceInfoData(data);
                }
            }

            @Override
            public void onError(String msg) {
                // The error path calls the view without first checking isViewFinish.
                mView.toToastMsg(msg);
                mView.setIntroduceInfoData(null);
            }
        });
    }
}
