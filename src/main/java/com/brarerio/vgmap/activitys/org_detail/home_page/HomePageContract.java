/*
 * Defines the contract between the org home page view and its presenter. The presenter receives
 * user actions from the view, and the view exposes dialogs, progress and navigation hooks that the
 * presenter drives.
 */
package com.brarerio.vgmap.activitys.org_detail.home_page;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgDetailBean;

public interface HomePageContract {
	interface Presenter extends BasePresenter {
		// 用户拨打电话
		void onUserCallOrgPhone(String phone, String id);

		// 用户拨打电话(取消)
		void onUserCancelCallOrgPhone(String phone, String id);

		// 校验登录用户的号码和身份
		void handleFromMate(String phone);

		// 切换至销售身份
		void changeToSaleIdentity();

		// 添加浏览和分享数
		void addReadOrgShreNum(String rbiid, String read, String shre, String userid);

		//点击加群
		void onClickJoinTeam(OrgDetailBean detailBean);
	}

	interface View extends BaseView<Presenter> {

		void toastMsg(String msg);

		void showUserIsNotLoginDialog();

		void showIdentNotSaleDialog();

		void showProgress();

		void dissMissProgress();

		void showHud();

		void dissMissHud();

		/**
		 * Lets the presenter drop asynchronous results once the screen is gone.
		 */
		boolean isViewFinish();

		void finishActivity();

		/**
		 * Supplies the org id that the presenter uses for loading and for refreshing after an
		 * identity change.
		 */
		int getRbiid();

		void toLoginActivity();

		void onGetOrgInfo(OrgDetailBean response);

		void toTeamSessionActivity(String tid);
	}
}
