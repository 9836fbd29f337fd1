/*
 * Drives the add and edit screen for a company's goods and business entries. It checks the form
 * bean, shows a progress HUD, hands the bean and image paths to AddClassDetailModelImpl, and
 * reports the outcome back through the view. It also uploads a course video through
 * AliVideoModelImpl and deletes goods or courses through CourseListModelImpl. The view is given at
 * construction, and the presenter registers itself on it there. Every callback except upload
 * progress checks isViewFiished before touching the view, and start does nothing.
 */
package com.brarerio.vgmap.activitys.company.service_ship.add_service_ship;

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

public class AddServiceShipPresenter implements AddServiceShipContact.Presenter {
    private AddServiceShipContact.View mView;

    /**
     * Registering on the view here means creating the presenter is all a view needs to do to get
     * its presenter.
     */
    public AddServiceShipPresenter(AddServiceShipContact.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * courseId is only used after the upload succeeds. The video's creation time, size, play URL,
     * id and duration are then saved against the logged-in auth id. That save call takes no
     * callback, and the view gets the play URL straight away.
     */
    @Override
    public void uploadCourseVideo(String filePath, final String courseId) {
        AliVideoModelImpl aliModel = new AliVideoModelImpl();
        aliModel.upLoadVideo(MyApplication.getContext(),filePath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                if(!mView.isViewFiished()){
                    new AliVideoModelImpl().saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(), courseId, videoInfoBean.getCreateTime(),videoInfoBean.getSize(),videoInfoBean.getPlayUrl(),videoInfoBean.getVideoId(),videoInfoBean.getDuration());
                    mView.uploadSuccess(videoInfoBean.getPlayUrl());
                }
            }

            @Override
            public void onFail(String msg) {
                if(!mView.isViewFiished()){
                    mView.toastMsg(msg);
                }
            }

            // Progress is forwarded as it arrives, without the finished-view check used on success
            // and failure.
            @Override
            public void onProgress(float per) {
                mView.onUploadProcess(per);
            }
        });
    }

    /**
     * No HUD is shown here, unlike deleteClass. On success the view gets a toast and then
     * deleteFinish. On failure it only gets the server message.
     */
    @Override
    public void deleteStore(String authId, String rbiPdid) {
        CourseListModelImpl model = new CourseListModelImpl();
        model.deleteStore(authId, rbiPdid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(!mView.isViewFiished()){
                    mView.toastMsg("删除商品成功");
                    mView.deleteFinish();
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFiished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void requestStoreNowWith(String authId, ShippingListBean.ListBean byPushBean, boolean isAddClass, final List<String> fileList) {
        // Shared by both save branches, so it hides the HUD shown just before the model call on
        // either outcome. isAddClass picks the added or the modified toast. Success finishes with
        // 129, the result code CompantShipFragment refreshes on for request 101.
        BaseCallback<BaseResponseBean> baseCallback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    if (isAddClass) {
                        mView.toastMsg("添加商品成功");
                    } else {
                        mView.toastMsg("修改商品成功");
                    }
                    mView.setFinishWithCompleteReq(129);
                }

            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }

            }
        };

        // The required fields depend on logosurl. When it is empty, a highImagePath is needed,
        // then a name. When it is set, only a name is needed. A failed check only toasts and
        // returns, so no HUD is left showing.
        if(TextUtils.isEmpty(byPushBean.logosurl)){
            if (TextUtils.isEmpty(byPushBean.highImagePath)) {
                mView.toastMsg("请选择商品封面");
            } else if (TextUtils.isEmpty(byPushBean.name)) {
                mView.toastMsg("请输入商品名称");
            } else {
                mView.showHud("正在保存");
                // The caller's own fileList is changed: the cover path goes in at index 0. For
                // example, highImagePath "/a.jpg" with fileList [b, c] becomes [/a.jpg, b, c], and
                // operateStore receives true.
                fileList.add(0,byPushBean.highImagePath);
                if(TextUtils.isEmpty(byPushBean.highImagePath)){
                    new AddClassDetailModelImpl().operateStore(byPushBean, isAddClass, fileList, false, baseCallback);

                }else{
                    new AddClassDetailModelImpl().operateStore(byPushBean, isAddClass, fileList, true, baseCallback);
                }
            }
        }else {
            if(TextUtils.isEmpty(byPushBean.name)){
                mView.toastMsg("请输入商品名");
            }else{
                mView.showHud("正在保存");
                // Here the cover is optional, so the path is prepended only when present. The
                // boolean passed to operateStore is true exactly when a path was inserted. With an
                // empty highImagePath, fileList is left as given and false is passed.
                if(!TextUtils.isEmpty(byPushBean.highImagePath)){
                    fileList.add(0,byPushBean.highImagePath);
                    new AddClassDetailModelImpl().operateStore(byPushBean, isAddClass, fileList, true, baseCallback);

                }else{
                    new AddClassDetailModelImpl().operateStore(byPushBean, isAddClass, fileList, false, baseCallback);
                }
            }
        }
    }

    /**
     * Unlike deleteStore, a HUD is shown here for the request, and each callback dismisses it
     * before its toast.
     */
    @Override
    public void deleteClass(String authId, String courseId) {
        mView.showHud("正在删除");
        CourseListModelImpl model = new CourseListModelImpl();
        model.deleteCourse(authId, courseId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg("删除成功");
                    mView.deleteFinish();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    /**
     * Same validation and save flow as requestStoreNowWith, but with business wording in the
     * toasts and AddClassDetailModelImpl.operateClass as the model call.
     */
    @Override
    public void requestClassNowWith(final String authId, ClassListBean.ListBean byPushBean, boolean isAddClass, final List<String> fileList) {
        BaseCallback<BaseResponseBean> baseCallback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    if (isAddClass) {
                        mView.toastMsg("添加业务成功");
                    } else {
                        mView.toastMsg("修改业务成功");
                    }
                    mView.setFinishWithCompleteReq(129);
                }

            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }

            }
        };

        if(TextUtils.isEmpty(byPushBean.logosurl)){
            if (TextUtils.isEmpty(byPushBean.highImagePath)) {
                mView.toastMsg("请选择业务广告封面");
            } else if (TextUtils.isEmpty(byPushBean.name)) {
                mView.toastMsg("请输入业务名称");
            } else {
                mView.showHud("正在保存");
                // As in the goods flow, a non-empty highImagePath is inserted at the head of the
                // caller's list before the save.
                fileList.add(0,byPushBean.highImagePath);
                if(TextUtils.isEmpty(byPushBean.highImagePath)){
                    new AddClassDetailModelImpl().operateClass(byPushBean, isAddClass, fileList, false, baseCallback);

                }else{
                    new AddClassDetailModelImpl().operateClass(byPushBean, isAddClass, fileList, true, baseCallback);
                }
            }
        }else {
            if(TextUtils.isEmpty(byPushBean.name)){
                mView.toastMsg("请输入业务名称");
            }else{
                mView.showHud("正在保存");
                // With logosurl already set, the list is only extended when a new highImagePath
                // exists, and the boolean passed follows that choice.
                if(!TextUtils.isEmpty(byPushBean.highImagePath)){
                    fileList.add(0,byPushBean.highImagePath);
                    new AddClassDetailModelImpl().operateClass(byPushBean, isAddClass, fileList, true, baseCallback);

                }else{
                    new AddClassDetailModelImpl().operateClass(byPushBean, isAddClass, fileList, false, baseCallback);
                }
            }
        }

    }
}
