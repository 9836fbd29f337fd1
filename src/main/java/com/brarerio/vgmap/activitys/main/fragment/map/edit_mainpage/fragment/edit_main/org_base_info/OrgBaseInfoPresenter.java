/*
 * Connects the organization base-info screen to its data sources. Each request either goes to
 * NewEditOrgDataSource or to a model class created fresh for that request. Results come back on
 * callbacks, and most UI updates first check isViewFinished, so a closed screen is not touched.
 * Video upload is a two-step chain: after the file upload succeeds, the returned video metadata is
 * saved against the current user and organization, and then the view is told the play URL.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.model.UploadMainPageBigImageModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.OrgInfoBean.InfoBean;
import com.brarerio.vgmap.data.NewEditOrgDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.org_baseinfo.OrgBaseInfoModelImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class OrgBaseInfoPresenter implements OrgBaseInfoContract.Presenter {
    /**
     * Set once in the constructor and never cleared, so callbacks can still reach it after the
     * screen closes. That is why they check isViewFinished.
     */
    private OrgBaseInfoContract.View mView;
    private NewEditOrgDataSource dataSource;

    public OrgBaseInfoPresenter(OrgBaseInfoContract.View mView) {
        this.mView = mView;
        // The presenter registers itself with the view during construction, so the view must be
        // ready to accept setPresenter at that point.
        this.mView.setPresenter(this);
        dataSource=new NewEditOrgDataSource();
    }

    @Override
    public void editOrgInfo(String rbiid, InfoBean orgInfoBean, IUpLoadLogoListener iUpLoadLogoListener, Callback localImgListener) {
       // Passes straight through. Success and failure reach the two listeners the caller supplied.
       dataSource.editOrgInfo(rbiid, orgInfoBean, iUpLoadLogoListener, localImgListener);
    }

    @Override
    public void editMainPageImages(String rbiid, InfoBean orgInfoBean, final Callback cb) {
        // The response and failure are passed on to the caller's cb.
        dataSource.editOnlyMainImages(rbiid, orgInfoBean, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                cb.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                cb.onFailure(call, t);
            }
        });
    }

    @Override
    public void uploadMainUrls(String rbiid, InfoBean userOptInfo, List<String> mainUrls) {
        // Shows the indicator before the request. Both the success and error branches dismiss it,
        // but only while the view is open.
        mView.showHud("正在上传");
        new UploadMainPageBigImageModelImpl().uploadMainPageWay(rbiid, userOptInfo, mainUrls, new BaseCallback<InfoBean>() {
            @Override
            public void onSucceed(InfoBean infoBean) {
                // After success the view is updated with the InfoBean returned by the model, not
                // the one that was passed in.
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg("保存成功");
                    mView.setOrgInfoBeanBigImage(infoBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });

    }

    @Override
    public void getOrgInfo(String rbiid, boolean isGotohud) {
        // With false, no indicator is shown. The dismissHud calls below then run with nothing
        // showing.
        if (isGotohud) {
            mView.showHud("正在加载");
        }
        new OrgBaseInfoModelImpl().getOrgBaseInfoByRbiid(rbiid, new BaseCallback<OrgInfoBean>() {
            @Override
            public void onSucceed(OrgInfoBean orgInfoBean) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.setOrgInfoBean(orgInfoBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });

    }

    @Override
    public void uploadVideo(String path, final String orgId, final String coverPath) {
        // Uses the application context rather than the activity, so the upload does not depend on
        // the screen staying alive.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), path, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(@NonNull VideoInfoBean videoInfoBean) {
                // The video metadata is saved even if the view has closed; only the UI update
                // depends on the view still being open.
                new AliVideoModelImpl().saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(),
                            orgId,
                            videoInfoBean.getCreateTime(),
                            videoInfoBean.getSize(),
                            videoInfoBean.getPlayUrl(),
                            videoInfoBean.getVideoId(),
                            videoInfoBean.getDuration());
                if (!mView.isViewFinished()) {
                    mView.uploadSuccess(videoInfoBean.getPlayUrl(), coverPath);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(errMsg);
                }
            }

            @Override
            public void onProgress(float progress) {
                mView.onUploadProcess(progress);
            }
        });
    }

    @Override
    public void start() {

    }
}
