/*
 * Declares the two sides of the entry-detail screen's view/presenter pair. The presenter methods
 * take an entry id to load the top info and end time or to cancel the entry, or take AddEntryData
 * with a pay type to pay. The view side exposes hud, toast and dialog calls, the button state and
 * the two payment launches.
 */
package com.brarerio.vgmap.activitys.passer_entry.detail;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MyEntryDetailTopInfoBean;
import com.brarerio.vgmap.data.AddEntryData;

public interface PasseerEntryDetailContract {
    interface View extends BaseView<Presenter>{
        boolean isViewFinish();
        void showHud();
        void disMissHud();
        void setEntryTopInfo(MyEntryDetailTopInfoBean info);
        void startRuns(String runtime);
        void setPayBtnEnabled(boolean enable);
        void setCancleEntry();
        void toShowAliPay(String paystr);
        /**
         * WeChat payment takes a ready PayReq from the WeChat open SDK, while Alipay takes a plain
         * payment string.
         */
        void toShowWeChatPay(PayReq req);
        void goToPayForEntry();
        void showEntrySuccessDialog();
        void toastMsg(String msg);
        void showFailDialog(String msg);
    }
    interface Presenter extends BasePresenter{
        void getMyEntryTopInfo(String entryId);
        void getMyEndTime(String entryId);
        void cancleMyEntry(String entryId);
        void userOnlyPayForMyEntry(AddEntryData par,String paytype);
        /**
         * The boolean flags and paytype are passed through unchanged to the presenter, which
         * decides the action for a click on the entry id.
         */
        void checkClickOperation(boolean isOnly, boolean hasGoNextStep, String paytype, String entryId);
    }

}
