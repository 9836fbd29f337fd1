/*
 * Runs the remote actions of the student detail screen: deleting a student, uploading a video, and
 * saving a new or edited student. Each action creates a fresh model and passes it an anonymous
 * callback. When the reply arrives, the callback first checks isViewFinished, then hides the hud
 * and shows a toast; deletes and saves also close the screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.student_mien_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.model.StudentListModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class StudentMienDetailPresener implements StudentMienDetailContract.Presenter {
    private StudentMienDetailContract.View mView;

    /**
     * Registers this presenter with the view straight away, so the view holds it as soon as the
     * constructor returns; start() adds nothing further.
     */
    public StudentMienDetailPresener(StudentMienDetailContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void deleteStudent(String id,String riid) {
        mView.showHud("正在删除");
        new StudentListModelImpl().deleteStudent(id, riid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean o) {
                // If the screen is already finishing, a late reply is ignored, so the hud and
                // toast are not touched on a closing activity.
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg("删除学员成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public void uploadVideo(final String path, final String id) {
        // Uploads the local file at path using the application context rather than the activity,
        // and reports progress, success or failure back through the callback.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), path, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean bean) {
                if (!mView.isViewFinished()){
                    // The upload result's create time, size, play URL, video id and duration are
                    // saved against the current authId and the given id. Only then does the view
                    // get the play URL; nothing is saved once the view has finished.
                    new AliVideoModelImpl().saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(),id,bean.getCreateTime(),bean.getSize(),bean.getPlayUrl(),bean.getVideoId(),bean.getDuration());
                    mView.uploadSuccess(bean.getPlayUrl());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (!mView.isViewFinished()){
                    mView.toastMsg(errorMsg);
                }
            }

            @Override
            public void onProgress(float progress) {
                mView.onUploadProcess(progress);
            }
        });

    }

    @Override
    public void requesttNowWith(final StudentListBean.ListBean bean, final String operateType, final List<String> urlList) {

        // All save paths below share this callback. An operateType of "arg_addd" gives the add
        // toast, and any other value gives the update toast.
        final BaseCallback<BaseResponseBean> callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponse) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    if (TextUtils.equals(operateType,"arg_addd")){
                        mView.toastMsg("添加学员成功");
                    }else {
                        mView.toastMsg("修改学员成功");
                    }
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(errorMsg);
                }
            }
        };

        // If neither logosurl nor highImagePath is set, the user is asked to pick an avatar and no
        // request is sent. Otherwise the boolean passed to operateStudentDetail is true exactly
        // when highImagePath is non-empty.
        if (TextUtils.isEmpty(bean.logosurl)){
            if (TextUtils.isEmpty(bean.highImagePath)){
                mView.toastMsg("请选择学员头像");
            }else {
                mView.showHud("正在保存");
                // Mutates the caller's list, so urlList must be mutable. For example, [a, b] with
                // highImagePath p becomes [p, a, b].
                urlList.add(0,bean.highImagePath);

                if (TextUtils.isEmpty(bean.highImagePath)) {
                    new StudentListModelImpl().operateStudentDetail(bean, operateType,  urlList, false, callback);
                } else {
                    new StudentListModelImpl().operateStudentDetail(bean, operateType,  urlList, true, callback);
                }
            }
        }else {
            mView.showHud("正在保存");
            // logosurl is set here. A non-empty highImagePath still goes to the front of the list
            // with flag true; an empty one leaves urlList unchanged with flag false.
            if (!TextUtils.isEmpty(bean.highImagePath)) {
               urlList.add(0,bean.highImagePath);
                new StudentListModelImpl().operateStudentDetail(bean, operateType,  urlList, true, callback);
            } else {
                new StudentListModelImpl().operateStudentDetail(bean, operateType,  urlList, false, callback);
            }
        }
    }
}
