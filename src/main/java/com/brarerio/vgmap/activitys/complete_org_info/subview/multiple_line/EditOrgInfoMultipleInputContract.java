/*
 * Declares the contract between the multi-line org info editing screen and its presenter. The
 * presenter uploads a video for an organization id, and the view takes success, error and progress
 * callbacks and reports whether it is finishing.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface EditOrgInfoMultipleInputContract {

    interface Presenter extends BasePresenter {

        void uploadVideo(final String videoPath, final String orgId);
    }

    interface View extends BaseView<Presenter> {

        void uploadSuccess(final String netAddress);

        void showError(final String message);

        void onUploadProcess(final float process);

        void onUploadDone();

        /**
         * The presenter checks this before delivering a success or a failure, so those results are
         * dropped once the screen is closing.
         */
        boolean isFinish();

        void compressFile();

        void compressSuccess();

        //进度
        void onProcess(float process);
    }


}
