/*
 * Declares the two sides of the poster-detail edit screen. The View is driven by the presenter: it
 * toggles sections, shows and hides a progress indicator, shows messages and fills in saved data.
 * The Presenter is called by the View to load, save and decide which sections show.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;

public interface EditPosterDetailContract {
    interface View extends BaseView<Presenter> {
        /**
         * isShow carries an Android View visibility constant; the presenter passes View.VISIBLE or
         * View.GONE.
         */
        void showOrDismissTitle(int isShow);

        void showOrDismissDate(int isShow);

        void showOrDismissSubtitle(int isShow);

        void showOrDismissContent(int isShow);

        void showOrDismissPic(int isShow);

        void disMissHud();

        void showHud();

        void toastMsg(String msg);

        void finishActivity();

        void setLatInfo(NoticePostInfoBean infoBean);

        boolean getTitleShow();

        void setErrorDefault();

        void changeEdittextViewHeight();

        void changeEditetxtViewHeightNormal();

        void setRelativeShowOrNot(int s1, int s2, int s3, int s4);

        /**
         * The presenter checks this before touching the view from an asynchronous callback.
         */
        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {
        /**
         * isNeedUpload and hasPic select the save path; picsurl is used only when both are true.
         */
        void onUserClickSaveEdit(AddNoticePosterInforData data, boolean isNeedUpload, boolean hasPic, String picsurl);

        void getLastSaveInfo(int rosterid, int noticeid);

        void getQrcodeAndLogo(String url);

        void setShowOrNot(boolean isShowTitle,boolean isShowDate,boolean isShowContent,boolean isShowPic,boolean isShowSubtitle);
    }
}
