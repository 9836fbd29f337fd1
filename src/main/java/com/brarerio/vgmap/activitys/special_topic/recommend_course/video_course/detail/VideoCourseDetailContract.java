/*
 * Defines both sides of the video course detail screen. The presenter reads the course id from the
 * view and loads the detail. It answers follow, collect and like taps by pushing new states back
 * through the view's setters.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * 视频课程详情页与其presenter之间的约定
 */
public interface VideoCourseDetailContract {

    interface View extends BaseView<Presenter> {

        /**
         * 课程id
         */
        String getLid();

        void setVideoCourseDetail(VideoCourseDetailBean bean);

        /**
         * 已关注发布机构
         */
        void setAttend();

        /**
         * 未关注发布机构
         */
        void setNotAttend();

        void setCollectAchieved(boolean isCollected);

        /**
         * 已点赞
         */
        void setHasZanFlg();

        void setPriseCount(int count);

        void showHud();

        void dismissHud();

        void showToast(String text);

        /**
         * The presenter checks this in its network callbacks before touching the view, so a closed
         * screen is left alone.
         */
        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {

        void onClickAttend(VideoCourseDetailBean.MapBean bean);

        void onClickCollect(VideoCourseDetailBean.MapBean bean);

        void onClickPrise(VideoCourseDetailBean.MapBean bean);
    }
}
