/*
 * Ties the poster screen to its presenter: the View side takes share results, toasts, HUD control
 * and a finished check, and the Presenter side starts a share for a given type.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.check_shareapp_poster;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CheckSmallAppPosterContract {
    interface View extends BaseView<Presenter>{
        void getPosterId(int shareType, String posterId);
        void getPosterCopy(String copy);
        void toastMsg(String msg);
        void showHud(String msg);
        void dismissHud();
        void finishActivity();
        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter{
        void sharePoster(int shareType);
    }
}
