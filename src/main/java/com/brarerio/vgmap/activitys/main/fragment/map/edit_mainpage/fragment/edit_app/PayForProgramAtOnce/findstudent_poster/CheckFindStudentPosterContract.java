/*
 * Defines the contract between the poster screen and its presenter. The presenter accepts payment,
 * sharing, eligibility and submission requests. The view exposes the callbacks the presenter uses
 * to report results: HUD and refresh state, the apply button's look, launching a payment,
 * navigation, and a success dialog. isViewFinished lets the presenter drop results that arrive
 * after the screen has gone.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.findstudent_poster;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public class CheckFindStudentPosterContract {
	interface View extends BaseView<Presenter>{

		void toShowAliPay(String aliPayInfo);

		void toShowWeChatPay(PayReq request);

		void toastMsg(String message);

		void showHud();

		void dismissHud();

		boolean isViewFinished();

		/**
		 * The scene is returned with the id so the view knows which share target the id belongs
		 * to.
		 */
		void getSharePosterId(int shareScene, String sharePosterId);

		void showRefresh();

		void dismissRefresh();

		void setApplyBtnGreyBg();

		void setApplyBtnOrangeBg();

		void setApplyBtnTex(String message);

		void gotoCheckSmallAppActivity(String sharePosterId);

		void showCommitSuccessDialog();

		void setApplyButtonEnable(boolean enable);
	}

	interface Presenter extends BasePresenter{

		void payForSmallApp(SmallAppPayData params);

		void shareFromApp(int shareScene);

		void judgeIfCanApplyForSmallApp();

		void commitSmallApp(String paymenttype, String applytype, String platname, String orgid, String applyversion, String telphone);
	}
}
