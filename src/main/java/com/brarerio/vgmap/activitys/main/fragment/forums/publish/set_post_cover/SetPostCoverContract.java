/*
 * Pairs the cover-setting screen with its presenter: the presenter drives upload and feedback only
 * through these View methods. isViewFinished lets it skip UI calls after the screen closes.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.set_post_cover;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface SetPostCoverContract {

    public static interface View extends BaseView<Presenter> {

        boolean isViewFinished();

        void showHud(String label);

        void dismissHud();

        void toastMsg(String msg);

        void finishResult(String picJson);
    }

    public static interface Presenter extends BasePresenter {

        void uploadPostCover(String picPath);
    }
}
