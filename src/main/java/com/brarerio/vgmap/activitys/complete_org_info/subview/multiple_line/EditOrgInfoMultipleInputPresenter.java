/*
 * Uploads a video through AliVideoModelImpl and routes the outcome back to the view the presenter
 * was built with. The constructor passes the presenter to the view through setPresenter, so
 * creating it is enough to wire both sides. On success, and only while the view is not finishing,
 * it saves the video's metadata for the organization under the current user's auth id and then
 * hands the play URL to the view. Failures reach the view under the same check.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.data.user.UserRepository;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class EditOrgInfoMultipleInputPresenter implements EditOrgInfoMultipleInputContract.Presenter {

    EditOrgInfoMultipleInputContract.View view;

    public EditOrgInfoMultipleInputPresenter(EditOrgInfoMultipleInputContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void uploadVideo(final String videoPath, final String orgId) {
        AliVideoModelImpl aliVideoModel = new AliVideoModelImpl();
        aliVideoModel.upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean infoBean) {
                // If the view is already finishing, the upload result is discarded and no video
                // info is saved for the organization.
                if (!view.isFinish()) {
                    AliVideoModelImpl aliVideoModel = new AliVideoModelImpl();
                    String authId = UserRepository.getInstance().getAuthId();
                    // The metadata comes from the uploaded video's info bean, and the auth id is
                    // read at callback time, not when the upload started.
                    aliVideoModel.saveOrgUseVideoInfo(authId, orgId, infoBean.getCreateTime(), infoBean.getSize(),
                            infoBean.getPlayUrl(), infoBean.getVideoId(), infoBean.getDuration());
                    view.uploadSuccess(infoBean.getPlayUrl());
                }

            }

            @Override
            public void onFail(String errorMsg) {
                if (!view.isFinish()) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onProgress(float progress) {
                // Unlike success and failure, progress is forwarded even when the view is
                // finishing.
                view.onUploadProcess(progress);
            }
        });
    }


}
