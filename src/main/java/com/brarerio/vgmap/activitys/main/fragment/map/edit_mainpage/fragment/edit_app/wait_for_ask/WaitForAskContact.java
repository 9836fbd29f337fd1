/*
 * Pairs the view and presenter roles for the paged list screen. The View supplies request
 * parameters (app id, org id), reports whether it is finishing, and receives store and page
 * results or error text. The Presenter exposes the two fetches that the View triggers.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface WaitForAskContact {
	interface View extends BaseView<Presenter> {

		String getAppId();

		String getOrgId();

		boolean isViewFinished();

		void addListData(SmallAppWaitBean visitListBean);

		void initDialog();

		void getAllStoresListFinish(SmallAppAllStoresBean allStoresBean);

		void toToastMsg(String msg);
	}

	interface Presenter extends BasePresenter {

		void getSmallAppAllStoresList();

		/**
		 * The page number is passed as a string and forwarded unchanged to the request.
		 */
		void getWaitForAskList(String currentPage);
	}
}
