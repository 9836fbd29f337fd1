/*
 * Handles the teacher-detail screen's actions: deleting a teacher, uploading a video, and
 * validating and saving the form. Each action shows a progress dialog or message through the View
 * and runs a network or upload call. Most callbacks check isViewFinish first, so they do not touch
 * a closed screen. Saving goes through TeacherDetailModelImpl.addTeacher, which uploads local
 * images before posting. A successful save or delete closes the screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.model.TeacherDetailModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.EditorAddTeacherDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class ToturDetailPresenter implements ToturDetailContract.Presenter {
    private ToturDetailContract.View mView;

    /**
     * These are values of listBean.type. Only ADD_TEACHER is compared here, and it chooses between
     * the add and the edit success message.
     */
    public static final String EDIT_TEACHEWR = "01";

    public static final String ADD_TEACHER = "00";

    public ToturDetailPresenter(ToturDetailContract.View view) {
        mView = view;
        // Registers itself with the view, so the view must be ready to accept a presenter when
        // this constructor runs.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 删除老师
     *
     * @param orgId
     * @param rteaid
     */
    @Override
    public void deleteTeacher(String orgId, String rteaid) {
        mView.showHud("正在删除");
        // A new data source is created for each call, and nothing is kept between deletes.
        EditorAddTeacherDataSource dataSource = new EditorAddTeacherDataSource();
        dataSource.deleteTeacher(orgId, rteaid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                BaseResponseBean body = response.body();
                // With a null body, the dialog is dismissed and nothing further happens, so the
                // screen stays open without a message.
                if (body == null) {
                    return;
                }
                if (body.isSucceed()) {
                    mView.toastMsg("删除成功");
                    mView.finishActivity();
                } else {
                    mView.toastMsg(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * 上传视频
     *
     * @param videoPath
     */
    @Override
    public void uploadVideo(String videoPath, final String teacherId) {
        // On success, the video's metadata is saved against teacherId with the current authId, and
        // the play URL is handed to the view right after that save call returns.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                if (mView.isViewFinish()) {
                    return;
                }
                new AliVideoModelImpl().saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(),
                         teacherId, videoInfoBean.getCreateTime(),
                        videoInfoBean.getSize(), videoInfoBean.getPlayUrl(), videoInfoBean.getVideoId(), videoInfoBean.getDuration());
                mView.uploadSuccess(videoInfoBean.getPlayUrl());
            }

            @Override
            public void onFail(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.toastMsg(msg);
            }

            // Progress is forwarded without the isViewFinish check that the other callbacks use.
            @Override
            public void onProgress(float progress) {
                mView.onUploadProcess(progress);
            }
        });
    }

    @Override
    public void requesttNowWith(final EditTeacherListBean.ListBean listBean,final List<String> mImageList) {


        // Shared by every save path. The success message depends on listBean.type, and the screen
        // closes only on success.
        BaseCallback<BaseResponseBean> callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean entity) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                if (TextUtils.equals(listBean.type, ADD_TEACHER)) {
                    mView.toastMsg("添加教师成功");
                } else {
                    mView.toastMsg("修改教师成功");
                }
                mView.finishActivity();
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(msg);
            }
        };


        // Validation stops at the first missing value, in this order: avatar (only when there is
        // no existing logosurl), then name, then position. Each failure shows one toast and sends
        // nothing.
        if (TextUtils.isEmpty(listBean.logosurl)) {
            //没有原有头像
            if (TextUtils.isEmpty(listBean.highImagePath)) {
                mView.toastMsg("请选择教师头像");
            } else if (TextUtils.isEmpty(listBean.name)) {
                mView.toastMsg("请输入教师名称");
            } else if (TextUtils.isEmpty(listBean.position)) {
                mView.toastMsg("请输入教师职位");
            } else {
                mView.showHud("正在保存");

                //有头像新上传,把头像的地址加入集合首位
                mImageList.add(0,listBean.highImagePath);
                if (TextUtils.isEmpty(listBean.highImagePath)) {
                    //无新上传的头像(高清),不需要调整参数
                    new TeacherDetailModelImpl().addTeacher(listBean, mImageList, false,callback);
                } else {
                    //有新上传的头像(高清),需要调整参数
                    new TeacherDetailModelImpl().addTeacher(listBean,mImageList,true,callback);
                }
                return;
            }
        } else {
            //已有原有头像
            if (TextUtils.isEmpty(listBean.name)) {
                mView.toastMsg("请输入教师名称");
            } else if (TextUtils.isEmpty(listBean.position)) {
                mView.toastMsg("请输入教师职位");
            } else {
                mView.showHud("正在保存");
                //先判断是否有新选的头像
                if(!TextUtils.isEmpty(listBean.highImagePath)){
                    //有头像新上传,把头像的地址加入集合首位
                    mImageList.add(0,listBean.highImagePath);
                    //有头像新上传,需要调参数
                    new TeacherDetailModelImpl().addTeacher(listBean,mImageList,true,callback);
                }else{
                    new TeacherDetailModelImpl().addTeacher(listBean,mImageList,false,callback);
                }
            }
        }
    }
}
