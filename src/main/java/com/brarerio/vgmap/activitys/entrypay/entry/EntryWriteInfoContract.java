/*
 * Declares the contract between the entry info form screen and its presenter: the view exposes
 * progress, toast, dialog and navigation hooks, and the presenter submits an AddEntryData from
 * either the main submit path or the bottom submit path.
 */
package com.brarerio.vgmap.activitys.entrypay.entry;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.AddEntryData;

interface EntryWriteInfoContract {
    interface View extends BaseView<Presenter>{
        void setPhoneText(String phone);
        void toastMsg(String msg);
        void showHud();
        void disMissHud();
        void finishActivity();
        boolean isViewFinish();
        void showEntrySuccessDialog();
        void toastEntryMes(String msg);
        void toPayActivity();
        void toRegisterActivity(String paymethod);
    }

    interface Presenter extends BasePresenter{
        void judgeSummitInfo(AddEntryData data);
        void judgeSummitBottom(AddEntryData data);
    }
}
