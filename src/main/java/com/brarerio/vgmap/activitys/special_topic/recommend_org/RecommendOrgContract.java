/*
 * Pairs the organisation recommendation screen with its presenter. The view forwards the
 * organisation id, image list and reason on each change, on submit and on back press. The
 * presenter responds through the View methods, which cover progress display, messages, dialogs,
 * the commit text colour and the image-list placeholder.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_org;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import java.util.List;

public interface RecommendOrgContract {

    interface Presenter extends BasePresenter {

        void onContentChange(String organId, String reason, List<ImageVideoData> images);

        /**
         * The argument order differs from onContentChange: here and in onUserClickBack, images
         * come before reason.
         */
        void commit(String organId, List<ImageVideoData> images, String reason);

        void onUserClickBack(String organId, List<ImageVideoData> images, String reason);
    }

    interface View extends BaseView<RecommendOrgContract.Presenter> {
        void dismissHud();
        void showHud();
        boolean isViewFinished();
        void showToast(String msg);
        void finishActivity();

        void showExitHintDialog();
        void setCommitTextColor(int colorId);
        void showLoginDialog();
        void removeDefaultImage();
        void addDefaultImage();

        void commitSuccess();
    }
}
