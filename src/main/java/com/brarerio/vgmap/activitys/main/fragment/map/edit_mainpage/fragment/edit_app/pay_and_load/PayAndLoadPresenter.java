/*
 * Forwards the screen's two requests to model objects, adding the auth id from UserRepository and
 * the app and store ids read from the view at call time. Successful results reach the view only
 * while it is not finishing. Errors go to toToastMsg without that check. The constructor hands
 * itself to the view through setPresenter, so creating it is enough to wire the pair.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.model.PayAndLoadModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class PayAndLoadPresenter implements PayAndLoadContact.Presenter {
    private PayAndLoadContact.View mView;

    public PayAndLoadPresenter(PayAndLoadContact.View mView) {
        this.mView = mView;
        // Registers with the view at construction, so the view needs no separate setter call.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSmallAppAllStoresList() {
        // The app id is read when the request is made, so the view must have its app data loaded
        // first.
        new SmallAppOperateModelImpl().getSmallAppAllStoresList(UserRepository.getInstance().getAuthId(), mView.getAppId(),
                new BaseCallback<SmallAppAllStoresBean>() {
                    @Override
                    public void onSucceed(SmallAppAllStoresBean smallAppAllStoresBean) {
                        // Skips delivery when the activity is finishing, so the views are not
                        // updated after it closes.
                        if (!mView.isViewFinished()) {
                            mView.getAllStoresListFinish(smallAppAllStoresBean);

                        }
                    }

                    @Override
                    public void onError(String error) {
                        mView.toToastMsg(error);
                    }
                });
    }

    @Override
    public void getPayAndLoadList(String pageNo) {
        // getOrgId is evaluated per call, so a request made after a store pick carries that
        // store's org id.
        new PayAndLoadModelImp().getPayAndLoadList(UserRepository.getInstance().getAuthId(),mView.getAppId(),
                mView.getOrgId(), pageNo, new BaseCallback<SmallAppPayBean>() {
                    @Override
                    public void onSucceed(SmallAppPayBean smallAppPayBean) {
                        if (!mView.isViewFinished()){
                            mView.addLiveData(smallAppPayBean);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Errors are passed to the view as given, for display as a toast.
                        mView.toToastMsg(error);
                    }
                });
    }
}
