/*
 * Pairs the screen for publishing or editing a local video course with its presenter: the view
 * exposes dialogs, toasts, the loading indicator and form data, and the presenter decides from the
 * user's input which of them to show. The presenter is handed to the view through setPresenter
 * from BaseView.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ReleaseLocalCourseContract {

    /**
     * Presenter calls can arrive after a network reply, so implementations should answer
     * isViewFinish truthfully; the presenter checks it before updating the screen from any reply.
     */
    interface View extends BaseView<Presenter>{

        /**
         * 显示加载提示框
         */
        void showHud();

        /**
         * 取消加载提示框
         */
        void disMissHud();

        /**
         * 显示提示信息
         */
        void showToast(String text);

        /**
         * 要发布至的机构
         */
        String getTid();

        /**
         * 显示退出该界面提示框
         */
        void showExitHintDialog();

        /**
         * 显示发布视频确认提示框
         */
        void showPublishVideoConfirmDialog();

        /**
         * 显示登录提示框
         */
        void showLoginDialog();

        /**
         * 回到上一个界面
         */
        void finishActivity();

        /**
         * 给定填写的数据不为空并且机构不为0的时候，按钮为高亮显示状态
         */
        void setCommitTextColor(int colorId);

        /**
         * 设置视频详情
         */
        void setVideoCourseDetail(VideoCourseDetailBean bean);

        /**
         * 获取视频详情
         */
        VideoCourseDetailBean.MapBean getCourseDetailBean();

        /**
         * 跳转到后台中转页面
         */
        void toReleaseByService();

        /**
         * 判断该界面是否销毁，如果销毁返回true
         */
        boolean isViewFinish();

    }

    /**
     * Throughout these methods an orgType of 0 means that no organisation has been chosen.
     */
    interface Presenter extends BasePresenter{

        /**
         * 根据内容是否已经全部填写设置提交按钮颜色
         */
        void onContentChange(String title,int org);

        /**
         * 发布课程
         */
        void releaseCommit(boolean isEdit,String courseId,String videoUrl, String videoCover,String title, String introduce,
                           int orgType);

        /**
         * 退出当前课程编辑界面
         * @param isEdit 是否处于编辑状态
         */
        void onClickBack(boolean isEdit,String videoUrl, String title, String introduce,
                         int orgType);

        /**
         * 在编辑情况下获取课程详情
         */
        void getCourseDetail(String courseId);
    }
}
