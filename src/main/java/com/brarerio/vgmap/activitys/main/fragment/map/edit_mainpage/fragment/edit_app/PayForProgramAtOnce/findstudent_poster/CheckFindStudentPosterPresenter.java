/*
 * Implements the poster presenter on top of SmallAppOperateModelImpl. Each of the four operations
 * creates a new model instance and passes it a callback. Every callback checks isViewFinished
 * before touching the view, so results that arrive after the screen has closed are dropped.
 * Payment becomes either an Alipay info string or a WeChat PayReq, sharing maps a scene number to
 * an ortype code, and the eligibility check sets the apply button's state.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.findstudent_poster;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.ShareSmallAppData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

public class CheckFindStudentPosterPresenter implements CheckFindStudentPosterContract.Presenter {

	private CheckFindStudentPosterContract.View mView;

	public CheckFindStudentPosterPresenter(CheckFindStudentPosterContract.View view) {

		mView = view;
		// Registers with the view during construction, so the view must be ready to accept its
		// presenter at that point.
		mView.setPresenter(this);
	}

	@Override
	public void start() {

	}

	@Override
	public void payForSmallApp(final SmallAppPayData data) {

		mView.showHud();
		// Writes the status onto the caller's object before it is sent, so the caller sees the
		// change too.
		data.status = "00";
		SmallAppOperateModelImpl model = new SmallAppOperateModelImpl();
		model.payForSmallApp(data, new BaseCallback<AliPayOrgInfoBean>() {
			@Override
			public void onSucceed(AliPayOrgInfoBean bean) {
				if (!mView.isViewFinished()) {
					mView.dismissHud();
					// Only the exact value "appAliPay" selects Alipay; any other payment type,
					// including null, takes the WeChat branch.
					if (TextUtils.equals(data.paymenttype, "appAliPay")) {

						mView.toShowAliPay(bean.respBody);
					} else {

						AliPayOrgInfoBean.RespBean resp = bean.resp;
						// If resp is null, the HUD has already been dismissed but nothing is shown
						// and no message is given.
						if (resp != null) {
							PayReq payReq = new PayReq();
							// appId, packageValue and extData are fixed in code, while partner,
							// prepay, nonce, timestamp and sign come from the server response.
							payReq.appId = "WECHAT_APP_ID_PLACEHOLDER";
							payReq.partnerId = resp.partnerid;
							payReq.prepayId = resp.prepayid;
							payReq.nonceStr = resp.noncestr;
							payReq.timeStamp = resp.timestamp;
							payReq.packageValue = "Sign=WXPay";//固定values
							payReq.sign = resp.sign;
							payReq.extData = "vgmap";
							mView.toShowWeChatPay(payReq);
						}
					}
				}
			}

			@Override
			public void onError(String msg) {
				if (!mView.isViewFinished()) {
					mView.dismissHud();
					mView.toastMsg(msg);
				}
			}
		});
	}

	@Override
	public void shareFromApp(final int shareScene) {

		// A scene not matched below leaves ortype null, and null is passed to the model unchanged;
		// for example, scene 3 gives "01" and scene 7 gives null.
		String ortype = null;
		if (shareScene == 5) {
			ortype = "03";
		} else if (shareScene == 1) {
			ortype = "02";
		} else if (shareScene == 4) {
			ortype = "04";
		} else if (shareScene == 2) {
			ortype = "00";
		} else if (shareScene == 3) {
			ortype = "01";
		} else if (shareScene == 100) {
			ortype = "05";
		}
		mView.showHud();
		new SmallAppOperateModelImpl().shareSmallAppPoster(ortype, new BaseCallback<ShareSmallAppData>() {
			@Override
			public void onSucceed(ShareSmallAppData bean) {
				if (!mView.isViewFinished()) {
					// Scene 100 dismisses the HUD and opens the check screen; other scenes hand
					// the id to the view and leave the HUD up here.
					if (shareScene == 100) {
						mView.dismissHud();
						mView.gotoCheckSmallAppActivity(bean.appletshaid);
					} else {
						mView.getSharePosterId(shareScene, bean.appletshaid);
					}
				}
			}

			@Override
			public void onError(String msg) {
				if (!mView.isViewFinished()) {
					mView.dismissHud();
					mView.toastMsg(msg);
				}
			}
		});
	}

	@Override
	public void judgeIfCanApplyForSmallApp() {

		// No HUD is shown for this check, and on error only a toast appears, leaving the button as
		// it was.
		new SmallAppOperateModelImpl().judgeCanApplySmallApp(new BaseCallback<BaseResponseBean>() {
			@Override
			public void onSucceed(BaseResponseBean bean) {
				if (!mView.isViewFinished()) {
					// Any other flag, including null, greys out and disables the button.
					if (TextUtils.equals(bean.flag, "01")) {//可以申请
						mView.setApplyBtnOrangeBg();
						mView.setApplyButtonEnable(true);
						mView.setApplyBtnTex("立即申请");
					} else {//已申请
						mView.setApplyBtnGreyBg();
						mView.setApplyButtonEnable(false);
						mView.setApplyBtnTex("已申请");
					}
				}
			}

			@Override
			public void onError(String msg) {
				if (!mView.isViewFinished()) {
					mView.toastMsg(msg);
				}
			}
		});
	}

	@Override
	public void commitSmallApp(String paymenttype, String applytype, String platname, String orgid, String applyversion, String telphone) {

		// No HUD is shown; success only triggers the dialog, and errors are reported as a toast.
		new SmallAppOperateModelImpl().commitSmallApp(paymenttype, applytype, platname, orgid, applyversion, telphone, new BaseCallback<BaseResponseBean>() {
			@Override
			public void onSucceed(BaseResponseBean bean) {
				if (!mView.isViewFinished()) {
					mView.showCommitSuccessDialog();
				}
			}

			@Override
			public void onError(String msg) {
				if (!mView.isViewFinished()) {
					mView.toastMsg(msg);
				}
			}
		});
	}
}
