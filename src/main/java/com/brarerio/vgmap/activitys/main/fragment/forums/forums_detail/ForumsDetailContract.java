/*
 * Defines the two sides of the forum detail screen. The View renders forum info, collect state,
 * publish dialogs and toasts. The Presenter loads data, handles collect and publish taps, and
 * exposes countDown so a caller can release the initial load.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsDetailBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ForumsDetailContract {

    interface View extends BaseView<Presenter> {
        void showInfo(ForumsDetailBean forumsDetailBean);
        void showPublishDialog();
        void showRePublishDialog(String aCachePublishType);
        void toastMsg(String msg);

        boolean isViewFinish();

        void showCollectState(ForumsDetailBean forumsDetailBean);
    }

    interface Presenter extends BasePresenter {
        void getForumsDetailInfo(String forumsId, String orgId);
        void onClickCollect(ForumsDetailBean forumsDetailBean);
        void onClickPublishBtn();
        void initGetForumsDetailInfo(String mForumsId, String orgId);
        void countDown();
    }
}
