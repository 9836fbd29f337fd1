/*
 * Declares the contract between the interaction detail screen and its presenter. The presenter
 * loads the detail and handles praise, diss, comment, reply and delete actions, then drives the
 * view through these callbacks; the view supplies the request data and reports whether it has
 * finished.
 */
package com.brarerio.vgmap.activitys.org_interact.detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;
import com.brarerio.vgmap.bean.OrgInteractListBean;

public interface InterDetailContact {
	interface Presenter extends BasePresenter {
		void requestGetDetail();

		void onUserClickPrise(OrgInteractDetailBean.MapBean orgInteractBean);

		void onUserClickDiss(OrgInteractDetailBean.MapBean mapBean);

		void onUserClickComment(boolean isReply, boolean isSecret, int position, String name, String s, OrgInteractDetailBean.MapBean bean, OrgInteractDetailBean.MapBean.CommentBean subBean);

		String getAnonyName(String comname);

		void deleteInteract(int rbiid, String orgid);

	}

	interface View extends BaseView<Presenter> {
		void showDetailInfo(OrgInteractDetailBean bean);

		void setHasPrise();

		void setNotPrise();

		void toastMsg(String errmsg);

		void clearEdittext();

		void showHud();

		void dismissHud();

		/**
		 * Supplies the list item whose detail the presenter requests.
		 */
		OrgInteractListBean.ListBean getRequestBean();

		void setHasDiss();

		void setNotDiss();

		/**
		 * Presenter callbacks check this so they skip UI updates once the screen has finished.
		 */
		boolean isViewFinish();

		void setHaveEditOrDelete();

		void setResult();

		int getIntId();

		void finishActivity();
	}
}
