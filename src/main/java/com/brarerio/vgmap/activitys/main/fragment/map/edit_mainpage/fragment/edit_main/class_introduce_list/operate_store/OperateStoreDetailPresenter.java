/*
 * Presenter for the item detail screen. It checks an item bean and prepends a locally picked cover
 * to the image list, then passes the bean to OperateStoreDetailModelImpl to add or update it. It
 * also uploads a video and deletes an item. The constructor calls mView.setPresenter(this), so the
 * view holds this presenter before any request can start. Most async callbacks first ask
 * mView.isViewFiished() and skip all view calls once the screen is closing. A successful save ends
 * with setFinishWithCompleteReq(RES_NORMAL).
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.model.OperateStoreDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class OperateStoreDetailPresenter implements OperateStoreDetailContract.Presenter {

    private OperateStoreDetailContract.View mView;
    /**
     * Result code passed to setFinishWithCompleteReq after a successful add or edit.
     * StoreListFragment.onActivityResult reloads its list when request 101 comes back with 121.
     */
    public static final int RES_NORMAL = 121;

    public OperateStoreDetailPresenter(OperateStoreDetailContract.View View) {
        mView = View;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadCourseVideo(String videoPath, final String orgId) {
        // The upload runs through AliVideoModelImpl. On success a second AliVideoModelImpl records
        // the video's time, size, URL, id and duration under the current auth id and orgId. The
        // view then receives the play URL.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {

                if (!mView.isViewFiished()) {
                    new AliVideoModelImpl()
                            .saveOrgUseVideoInfo(
                                    UserRepository.getInstance().getAuthId(),
                                    orgId,
                                    videoInfoBean.getCreateTime(),
                                    videoInfoBean.getSize(),
                                    videoInfoBean.getPlayUrl(),
                                    videoInfoBean.getVideoId(),
                                    videoInfoBean.getDuration());

                    mView.uploadSuccess(videoInfoBean.getPlayUrl());
                }
            }

            @Override
            public void onFail(String msg) {
                if (!mView.isViewFiished()) {
                    mView.toastMsg(msg);
                }
            }

            @Override
            public void onProgress(float process) {
                // Progress goes to the view as received, without the isViewFiished check that the
                // other callbacks use.
                mView.onUploadProcess(process);
            }
        });
    }

    @Override
    public void deleteStore(String auth, String rbiid) {
        // Deletes the item identified by rbiid, using the caller's auth. On success the view shows
        // a toast and then deleteFinish is called.
        new CourseListModelImpl().deleteStore(auth, rbiid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean entity) {
                if (!mView.isViewFiished()) {
                    mView.toastMsg("删除商品成功");
                    mView.deleteFinish();

                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFiished()) {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void requestStoreNowWith(ShippingListBean.ListBean bean, final boolean isAdd, List<String> imageList) {
        // One callback serves every save path below. It dismisses the HUD shown before the
        // request, shows an add or edit toast chosen by isAdd, and finishes with RES_NORMAL.
        BaseCallback<BaseResponseBean> callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean entity) {
                if (!mView.isViewFiished()) {
                    mView.dismissHud();
                    if (isAdd) {
                        mView.toastMsg("添加商品成功");
                    } else {
                        mView.toastMsg("修改商品成功");
                    }
                    mView.setFinishWithCompleteReq(RES_NORMAL);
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

        // The model fills logosurl from an uploaded cover. When it is empty, a locally picked
        // cover (highImagePath) and a name are both required. When a cover URL is already stored,
        // only the name is checked.
        if (TextUtils.isEmpty(bean.logosurl)) {
            if (TextUtils.isEmpty(bean.highImagePath)) {
                mView.toastMsg("请选择商品封面");
            } else if (TextUtils.isEmpty(bean.name)) {
                mView.toastMsg("请输入商品名称");
            } else {
                mView.showHud("正在保存");

                // The cover goes in at index 0 because the model treats the first uploaded file as
                // the cover when picchange is true. This changes the caller's list: [a, b] becomes
                // [cover, a, b].
                imageList.add(0, bean.highImagePath);
                if (TextUtils.isEmpty(bean.highImagePath)) {
                    new OperateStoreDetailModelImpl()
                            .operateStore(bean, isAdd, imageList, false, callback);
                } else {
                    new OperateStoreDetailModelImpl()
                            .operateStore(bean, isAdd, imageList, true, callback);
                }
            }
        } else {
            if (TextUtils.isEmpty(bean.name)) {
                mView.toastMsg("请输入商品名");
            } else {
                mView.showHud("正在保存");
                // Only a newly picked cover is prepended and flagged with true. Otherwise the list
                // is sent unchanged with false, so the model maps image indexes one to one.
                if (!TextUtils.isEmpty(bean.highImagePath)) {
                    imageList.add(0, bean.highImagePath);
                    new OperateStoreDetailModelImpl()
                            .operateStore(bean, isAdd, imageList, true, callback);
                } else {
                    new OperateStoreDetailModelImpl()
                            .operateStore(bean, isAdd, imageList, false, callback);
                }
            }
        }
    }
}
