/*
 * Presenter for the course edit screen. It checks the course bean before saving, then hands image
 * upload and saving to OperateClassDetailModelImpl, deletion to CourseListModelImpl and video
 * upload to AliVideoModelImpl. The constructor registers the presenter with its view. Each result
 * callback first checks mView.isViewFiished() so that a finished view is never touched, with
 * upload progress as the one exception. The HUD is shown before a delete or save request, and both
 * the success path and the error path dismiss it.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.model.OperateClassDetailModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class OperateClassDetailPresenter implements OperateClassDetailContract.Presenter{

    private OperateClassDetailContract.View mView;
    /**
     * Result code handed to setFinishWithCompleteReq after a successful add or update.
     */
    public static final int RES_NORMAL = 0x79;

    public OperateClassDetailPresenter(OperateClassDetailContract.View view){
        this.mView = view;
        // The view gets its presenter reference here, so the presenter must be built before the
        // view can forward any actions.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 删除课程
     * @param courseid 课程id
     */
    @Override
    public void deleteClass(String courseid,String orgId) {
        mView.showHud("\u6b63\u5728\u5220\u9664");
        new CourseListModelImpl().deleteCourse(courseid, orgId,new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // The request can finish after the screen has closed, so the HUD and the toast are
                // only touched while the view is still alive.
                if(!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg("\u5220\u9664\u6210\u529f");
                    mView.deleteFinish();

                }
            }

            @Override
            public void onError(String errMsg) {
                if(!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg(errMsg);
                }
            }
        });
    }

    /**
     * 保存或更新数据
     */

    @Override
    public void requestClassNowWith(final ClassListBean.ListBean paramJson, final boolean isAdd,final List<String> listImg) {
        // A single callback serves both add and update, and isAdd only picks which success toast
        // is shown before the view finishes with RES_NORMAL.
        final BaseCallback<BaseResponseBean> baseCallback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(!mView.isViewFiished()) {
                    mView.dismissHud();
                    if(isAdd) {
                        mView.toastMsg("\u6dfb\u52a0\u8bfe\u7a0b\u6210\u529f");
                    }else{
                        mView.toastMsg("\u4fee\u6539\u8bfe\u7a0b\u6210\u529f");

                    }
                    mView.setFinishWithCompleteReq(RES_NORMAL);
                }
            }

            @Override
            public void onError(String errMsg) {
                if(!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg(errMsg);
                }
            }
        };
        /**
         * 已有网络封面
         */
        if (!TextUtils.isEmpty(paramJson.logosurl)) {
            // When a remote small cover (logosurl) already exists, only the name is required and
            // choosing a new cover is optional.
            if (!TextUtils.isEmpty(paramJson.name)) {
                mView.showHud("\u6b63\u5728\u4fdd\u5b58");
                if (!TextUtils.isEmpty(paramJson.highImagePath)) {
                    // Prepending the new cover puts it at listImg[0], which the model reads as the
                    // cover when isChooseCoverPic is true. The remaining paths then sit one index
                    // past their highList slots. The caller's list is changed in place.
                    listImg.add(0, paramJson.highImagePath);
                    //图片数组中第一张图为封面
                    new OperateClassDetailModelImpl().operateClass(paramJson, isAdd, listImg, true, baseCallback);
                } else {
                    // With no new cover, listImg is passed unchanged and its indexes line up
                    // one-to-one with highList.
                    new OperateClassDetailModelImpl().operateClass(paramJson, isAdd, listImg, false, baseCallback);
                }
            } else{
                mView.toastMsg("\u8bf7\u8f93\u5165\u8bfe\u7a0b\u540d");
            }
        } else{
            /**
             * 没有网络封面时,必须选择封面
             */
            if (TextUtils.isEmpty(paramJson.highImagePath)) {
                // With no remote cover, the checks run in order, cover first and then name. If
                // both are missing, only the cover prompt is shown.
                mView.toastMsg("\u8bf7\u9009\u62e9\u8bfe\u7a0b\u5c01\u9762");
            } else if (TextUtils.isEmpty(paramJson.name)) {
                mView.toastMsg("\u8bf7\u8f93\u5165\u8bfe\u7a0b\u540d\u79f0");
            } else{
                mView.showHud("\u6b63\u5728\u4fdd\u5b58");
                // Here highImagePath is known to be non-empty, so the cover is prepended and the
                // model is told that a cover was chosen.
                listImg.add(0, paramJson.highImagePath);
                if (!TextUtils.isEmpty(paramJson.highImagePath)) {
                    new OperateClassDetailModelImpl().operateClass(paramJson, isAdd, listImg, true, baseCallback);
                } else{
                    new OperateClassDetailModelImpl().operateClass(paramJson, isAdd, listImg, false, baseCallback);
                }
            }
        }




    }

    @Override
    public void uploadCourseVideo(String videoPath,final String orgId) {
        // The upload uses the application context rather than the view, so the upload itself does
        // not depend on the screen's lifetime.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                if(!mView.isViewFiished()){
                    // The uploaded video's metadata is recorded under the current user's auth id
                    // and the given orgId, and then the play URL is handed to the view.
                    new AliVideoModelImpl().saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(),orgId,videoInfoBean.getCreateTime(),videoInfoBean.getSize(),
                            videoInfoBean.getPlayUrl(),videoInfoBean.getVideoId(),videoInfoBean.getDuration());
                    mView.uploadSuccess(videoInfoBean.getPlayUrl());
                }

            }

            @Override
            public void onFail(String errMsg) {
                if(!mView.isViewFiished()) {
                    mView.toastMsg(errMsg);
                }
            }

            @Override
            public void onProgress(float percent) {
                // Progress is forwarded without the finished-view check that the success and
                // failure paths use.
                mView.onUploadProcess(percent);
            }
        });
    }
}
