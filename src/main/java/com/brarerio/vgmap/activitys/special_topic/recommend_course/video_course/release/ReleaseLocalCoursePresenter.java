/*
 * Validates the course form and steers the release screen: each user action comes in as a
 * presenter call, is checked against the form values and login state, and ends in a toast, a
 * dialog, a finished activity or a network request. An edit that keeps its old video is sent
 * straight from here with the loaded detail's video URL and cover, while other valid submissions
 * stop at the confirmation dialog. Network callbacks check isViewFinish first, so replies after
 * the screen closes are dropped.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release;

import android.text.TextUtils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.model.VideoCourseDetailModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.model.ReleaseGoodCourseImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;

public class ReleaseLocalCoursePresenter implements ReleaseLocalCourseContract.Presenter {
    private ReleaseLocalCourseContract.View mView;

    public ReleaseLocalCoursePresenter(ReleaseLocalCourseContract.View mView) {
        this.mView = mView;
        // Registering itself here means the view has its presenter as soon as this constructor
        // returns.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void releaseCommit(boolean isEdit,String courseId,String videoUrl, String videoCover,String title, String introduce, int orgType) {
        // Checks run in a fixed order and only the first failure is shown: title, then a video for
        // new courses, then an organisation for users with organisation identity, then login.
        if (TextUtils.isEmpty(title)){
            mView.showToast("请填写标题~");
        }else if (TextUtils.isEmpty(videoUrl)&& !isEdit){
            mView.showToast("您还未选择视频~");
        }else if (UserRepository.getInstance().isOrgIdenty() && orgType == 0){
            mView.showToast("请选择机构~");
        }else {
            if (!UserRepository.getInstance().userIsLogin()){
                mView.showLoginDialog();
            }else {
                // Reduces to !isEdit || videoUrl non-empty: a new course, or an edit with a newly
                // picked video, needs confirmation; only an edit keeping its old video is
                // committed directly.
                if (!isEdit || (isEdit && !TextUtils.isEmpty(videoUrl))){
                    mView.showPublishVideoConfirmDialog();
                }else {
                    VideoCourseDetailBean.MapBean courseDetailBean = mView.getCourseDetailBean();
                    // A missing detail bean stops the edit with a toast instead of sending empty
                    // video fields.
                    if (courseDetailBean == null){
                        mView.showToast("数据错误,请返回重试");
                    }else
                        commitEditData(courseId,courseDetailBean.videoUrl,courseDetailBean.videoCover,title,introduce,orgType,
                                mView.getTid());
                }
            }
        }
    }

    @Override
    public void onContentChange(String title, int orgType) {
        // Highlighted only when the title is filled and, for an organisation-identity user, an
        // organisation is picked; an empty title, or orgType 0 for such a user, gives color_110.
        if (!TextUtils.isEmpty(title) && !(UserRepository.getInstance().isOrgIdenty() && orgType == 0)){
            mView.setCommitTextColor(R.color.color_001);
        }else {
            mView.setCommitTextColor(R.color.color_110);
        }
    }

    @Override
    public void getCourseDetail(String courseId) {
        mView.showHud();
        new VideoCourseDetailModelImpl().getVideoCourseDetail(courseId, false, new BaseCallback<VideoCourseDetailBean>() {
            @Override
            public void onSucceed(VideoCourseDetailBean data) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.setVideoCourseDetail(data);
                }
            }

            @Override
            public void onError(String text) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.showToast(text);
                }
            }
        });
    }

    @Override
    public void onClickBack(boolean isEdit,String videoUrl, String title, String introduce, int orgType) {
        // Only a new, completely empty form closes at once; any text, a video, an organisation, or
        // being in edit mode asks first.
        if (!isEdit && TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(title) &&TextUtils.isEmpty(introduce) && orgType == 0){
            mView.finishActivity();
        }else {
            mView.showExitHintDialog();
        }
    }

    private void commitEditData(String courseId,String videoUrl, String videoCover, String title, String introduce, int orgType,String tid){
        mView.showHud();
        // orgType 0 sends no organisation value at all rather than "0"; orgType 5 becomes "5".
        String type = orgType == 0? null : String.valueOf(orgType);
        new ReleaseGoodCourseImpl().editLocalVideoCourse(courseId,videoUrl,videoCover,title,introduce,type,tid,
                new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (!mView.isViewFinish()){
                            mView.disMissHud();
                            mView.showToast("编辑成功");
                            mView.finishActivity();
                        }
                    }

                    @Override
                    public void onError(String text) {
                        if (!mView.isViewFinish()){
                            mView.disMissHud();
                            mView.showToast(text);
                        }
                    }
                });
    }


}
