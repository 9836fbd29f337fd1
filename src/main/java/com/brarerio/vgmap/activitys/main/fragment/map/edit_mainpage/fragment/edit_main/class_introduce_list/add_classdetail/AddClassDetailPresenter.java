/*
 * Handles saving, deleting and video upload for the course and product add/edit screen. Each save
 * or delete shows a HUD first. The same two callback factories then dismiss the HUD and report the
 * outcome, but only while isViewFiished is false, so a closed screen is never touched. Saving
 * checks the cover before the name and stops at the first problem with a toast and no request. A
 * new local cover is put first in the picture list before the model is called. A video upload,
 * once it succeeds, stores the video's details for the organisation and hands the play URL to the
 * view.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail.model.AddClassDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

/**
 * 添加/编辑课程或商品：保存、删除和上传视频，结果都通过 View 回传
 */
public class AddClassDetailPresenter implements AddClassDetailContract.Presenter {

    /**
     * Set once in the constructor, which also registers this presenter with the view, so a view
     * has its presenter as soon as it is constructed.
     */
    private AddClassDetailContract.View mView;
    /**
     * 保存成功后的返回码（课程/商品列表据此刷新）
     */
    public static final int RES_NORMAL = 121;

    public AddClassDetailPresenter(AddClassDetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    /**
     * Nothing is loaded on start; all work starts from the view's requests.
     */
    @Override
    public void start() {

    }

    /**
     * Products are deleted by rbicdid and courses by cid. Both share one delete callback, so the
     * screen reacts to either in the same way.
     */
    @Override
    public void deleteStore(String rbicdid, String orgid) {
        mView.showHud("正在删除");
        new CourseListModelImpl().deleteStore(rbicdid, orgid, deleteCallback());
    }

    @Override
    public void deleteClass(String cid, String orgid) {
        mView.showHud("正在删除");
        new CourseListModelImpl().deleteCourse(cid, orgid, deleteCallback());
    }

    /**
     * On success the view gets deleteFinish; on failure it only gets the error text, and the HUD
     * is closed in both cases.
     */
    private BaseCallback<BaseResponseBean> deleteCallback() {
        return new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg("删除成功");
                    mView.deleteFinish();
                }
            }

            @Override
            public void onError(String errMsg) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg(errMsg);
                }
            }
        };
    }

    /**
     * okMsg is chosen by the caller as the add or edit text. Success passes RES_NORMAL to
     * setFinishWithCompleteReq so that the list screen can refresh.
     */
    private BaseCallback<BaseResponseBean> saveCallback(final String okMsg) {
        return new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg(okMsg);
                    mView.setFinishWithCompleteReq(RES_NORMAL);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg(errMsg);
                }
            }
        };
    }

    @Override
    public void requestStoreNowWith(String rbiid, ShippingListBean.ListBean bean, boolean isEdit, List<String> data) {
        // 没有网络封面时必须选择封面
        if (TextUtils.isEmpty(bean.logosurl) && TextUtils.isEmpty(bean.highImagePath)) {
            mView.toastMsg("请选择商品封面");
        } else if (TextUtils.isEmpty(bean.name)) {
            mView.toastMsg("请输入商品名称");
        } else {
            mView.showHud("正在保存");
            // picChange is true only when a new local image was picked. A product that keeps its
            // existing logosurl sends the list unchanged with picChange false.
            boolean picChange = !TextUtils.isEmpty(bean.highImagePath);
            // The caller's list is changed in place. For example, [p1, p2] with a new cover c
            // becomes [c, p1, p2] before it is sent.
            if (picChange) {
                //图片数组中第一张图为封面
                data.add(0, bean.highImagePath);
            }
            // the screen passes true in edit mode (addFlg)
            new AddClassDetailModelImpl().operateStore(bean, !isEdit, data, picChange,
                    saveCallback(isEdit ? "修改商品成功" : "添加商品成功"));
        }
    }

    @Override
    public void requestClassNowWith(String rbiid, ClassListBean.ListBean bean, boolean isEdit, List<String> mAlbumPicArry) {
        // Same checks as for products: a course needs either an uploaded cover or a newly picked
        // image, then a name.
        if (TextUtils.isEmpty(bean.logosurl) && TextUtils.isEmpty(bean.highImagePath)) {
            mView.toastMsg("请选择课程封面");
        } else if (TextUtils.isEmpty(bean.name)) {
            mView.toastMsg("请输入课程名称");
        } else {
            mView.showHud("正在保存");
            // Only a newly picked cover is put at index 0, so editing the name alone leaves the
            // album list as it was.
            boolean picChange = !TextUtils.isEmpty(bean.highImagePath);
            if (picChange) {
                mAlbumPicArry.add(0, bean.highImagePath);
            }
            // The model gets !isEdit and the list that may now include the cover. The success text
            // is the edit text when isEdit is true and the add text otherwise.
            new AddClassDetailModelImpl().operateClass(bean, !isEdit, mAlbumPicArry, picChange,
                    saveCallback(isEdit ? "修改课程成功" : "添加课程成功"));
        }
    }

    @Override
    public void uploadCourseVideo(String totalCoursePath, final String orgid) {
        // The application context is used so the upload does not depend on the screen's context.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), totalCoursePath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                if (!mView.isViewFiished()) {
                    // The video's details are recorded under the current auth id and the given
                    // orgid. No callback is passed, so the outcome of this call is not reported.
                    new AliVideoModelImpl().saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(), orgid, videoInfoBean.getCreateTime(), videoInfoBean.getSize(),
                            videoInfoBean.getPlayUrl(), videoInfoBean.getVideoId(), videoInfoBean.getDuration());
                    // The view receives the play URL right after the record call is made, without
                    // waiting for it.
                    mView.uploadSuccess(videoInfoBean.getPlayUrl());
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (!mView.isViewFiished()) {
                    mView.toastMsg(errMsg);
                }
            }

            @Override
            public void onProgress(float percent) {
                // Each progress value is forwarded to the view as it comes.
                mView.onUploadProcess(percent);
            }
        });
    }
}
