/*
 * Pairs a poster view with its presenter. The presenter records share or download counts and picks
 * which edit screen to open. It calls back into the view for navigation, count updates and
 * progress display.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface NoticePosterContract {

    interface View extends BaseView<Presenter> {

        void downloadWebView();

        void goToNormalEdit();

        void gotoMuchPicEdit();

        void cacheBeanAddCount();

        void showHud();

        void dismissHud();

        boolean isViewFinished();

        void toastMsg(String msg);
    }

    interface Presenter extends BasePresenter {
        void censusSharedRecared(String fid, int posterId, int rbiid, String orgid, int shareType);

        void judgemdefaultSize(String defautpic);
    }
}
