/*
 * Uploads a video for the view and, on success, records the video's details with the org id before
 * handing the play URL to the view. The constructor registers itself through setPresenter, so
 * creating it is enough to wire it up. Success and failure are dropped when the view reports it is
 * finishing; progress is forwarded in every case.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.main;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.data.user.UserRepository;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class EditOrgPicVideoPresenter implements EditOrgPicVideoContract.Presenter{

    private EditOrgPicVideoContract.View mView;

    public EditOrgPicVideoPresenter(EditOrgPicVideoContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadVideo(String videoPath, final String orgid) {
        AliVideoModelImpl model = new AliVideoModelImpl();
        model.upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(final VideoInfoBean videoInfoBean) {
                if (mView.isFinish()){
                    return;
                }
                /**
                 * 上传完毕后， 添加到机构视频表里面
                 */
                AliVideoModelImpl model = new AliVideoModelImpl();
                // Records creation time, size, play URL, video id and duration under the current
                // user's auth id and the given org id, before the view is told about the upload.
                model.saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(),
                        orgid , videoInfoBean.getCreateTime(),
                        videoInfoBean.getSize(),
                        videoInfoBean.getPlayUrl(),
                        videoInfoBean.getVideoId(),
                        videoInfoBean.getDuration());
                mView.uploadSuccess(videoInfoBean.getPlayUrl());
            }

            @Override
            public void onFail(String error) {
                if (mView.isFinish()){
                    return;
                }
                mView.showError(error);
            }

            @Override
            public void onProgress(float progress) {
                mView.onUploadProcess(progress);
            }
        });
    }
}
