/*
 * Fetches data for WaitForAskActivity through two models and hands the results back through the
 * View interface. The constructor registers itself with the view, so the view has its presenter
 * immediately after construction. Each request reads the auth id from UserRepository and the app
 * id and org id from the view at the time of the call, so a changed store selection applies to the
 * next page request. Successful results are delivered only while the view is not finishing, while
 * errors are always shown as a toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.model.WaitForAskAcitivityModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class WaitForAskPresenter implements WaitForAskContact.Presenter {
    private WaitForAskContact.View mView;

    public WaitForAskPresenter(WaitForAskContact.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

	@Override
	public void getWaitForAskList(final String currentPage) {
        // A new model instance is created for every request; the presenter keeps no model state
        // between calls.
        WaitForAskAcitivityModelImp mModel = new WaitForAskAcitivityModelImp();
		mModel.getWaitForAskList(UserRepository.getInstance().getAuthId(),mView.getAppId(), mView.getOrgId(), currentPage, new BaseCallback<SmallAppWaitBean>() {
			@Override
			public void onSucceed(SmallAppWaitBean smallAppWaitBean) {
				// Skipping delivery after finish keeps a late response from updating views of a
				// closing activity.
				if (!mView.isViewFinished()) {
					mView.addListData(smallAppWaitBean);
				}
			}

			@Override
			public void onError(String errMsg) {
				mView.toToastMsg(errMsg);
			}
		});
	}

	@Override
	public void getSmallAppAllStoresList() {
		SmallAppOperateModelImpl mModel = new SmallAppOperateModelImpl();
		// The store list is filtered by app id only; the org id is not part of this request.
		mModel.getSmallAppAllStoresList(UserRepository.getInstance().getAuthId(),mView.getAppId(), new BaseCallback<SmallAppAllStoresBean>() {
			@Override
			public void onSucceed(SmallAppAllStoresBean smallAppAllStoresBean) {

				if (!mView.isViewFinished()) {
					mView.getAllStoresListFinish(smallAppAllStoresBean);
				}
			}

			@Override
			public void onError(String errMsg) {
				mView.toToastMsg(errMsg);
			}
		});
	}
}
