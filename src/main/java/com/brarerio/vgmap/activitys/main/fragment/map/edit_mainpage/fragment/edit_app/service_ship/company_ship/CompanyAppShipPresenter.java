/*
 * Fetches one page of purchased products per call and passes it back to the view. The constructor
 * registers itself with the view. Each request uses a new model, takes the auth id from
 * UserRepository and the org id, app id and page number from the view. Results reach the view only
 * while its activity is alive, and errors are shown as a toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.model.BuyProductFragmentModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class CompanyAppShipPresenter implements CompanyAppShipContract.Presenter {

    private CompanyAppShipContract.View mView;

    public CompanyAppShipPresenter(CompanyAppShipContract.View view){
        mView = view;
        // Registering during construction lets the view call getBuyProductFragmentList immediately
        // afterward.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getBuyProductFragmentList() {

        BuyProductFragmentModelImp fragmentModelImp = new BuyProductFragmentModelImp();
        // Calling mView.getPageNo here advances the fragment's page counter, so two calls request
        // two consecutive pages.
        fragmentModelImp.getBuyProductFragmentList(UserRepository.getInstance().getAuthId(), mView.getOrgId(), mView.getAppId(),
                mView.getPageNo(), new BaseCallback<SmallBuyProductBean>() {
                    @Override
                    public void onSucceed(SmallBuyProductBean result) {
                        // Skips delivery once the activity is null or finishing.
                        if (!mView.isViewFinished()){
                            mView.addLiveData(result);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // The message is shown as a centered toast by the fragment.
                        mView.toToastMsg(msg);
                    }
                });

    }
}
