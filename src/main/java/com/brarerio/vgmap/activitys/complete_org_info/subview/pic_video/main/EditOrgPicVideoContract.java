/*
 * Pairs the video-upload presenter with the screen that shows its results: the presenter takes a
 * video path and org id, and the view receives compression and upload progress, the uploaded path,
 * errors and whether it is finishing.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.main;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface EditOrgPicVideoContract {

    interface Presenter extends BasePresenter {
        public void uploadVideo(String videoPath, final String orgid);
    }
    interface View extends BaseView<Presenter>{
        void compressSuccess();
        void compressFile();
        void onProcess(float progress);
        void onUploadProcess(float progress);
        void onUploadDone();
        void uploadSuccess(String path);
        boolean isFinish();
        void showError(String msg);
    }
}
