/*
 * Requests the full store list for the current app and hands it to the view. The constructor
 * registers itself through setPresenter, so the view holds its presenter as soon as this object
 * exists. Each call builds a fresh model and passes it the stored auth id and the view's app id.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class CompanyServiceShipPresenter implements CompanyServiceShipContract.Presenter {

    private CompanyServiceShipContract.View mView;

    public CompanyServiceShipPresenter(CompanyServiceShipContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSmallAppAllStoresList() {
        new SmallAppOperateModelImpl().getSmallAppAllStoresList(UserRepository.getInstance().getAuthId(),
                mView.getAppId(), new BaseCallback<SmallAppAllStoresBean>() {
                    @Override
                    public void onSucceed(SmallAppAllStoresBean data) {
                        // A successful list is dropped once the view reports it is finished;
                        // errors below are passed on without that check.
                        if (!mView.isViewFinished()){
                            mView.getAllStoresListFinish(data);
                        }
                    }

                    @Override
                    public void onError(String data) {
                        mView.toToastMsg(data);
                    }
                });
    }

}
