/*
 * Fetches one purchase detail for the view. getBuyProductDetail sends the current user's auth id
 * and the view's bill id to PayAndLoadDetailModelImp. On success the callback passes the data to
 * the view unless the view is finishing; on error it passes the message straight to a toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.model.PayAndLoadDetailModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class CompanyShipDetailPresenter implements CompanyShipDetailContract.Presenter{

    private CompanyShipDetailContract.View mView;

    public CompanyShipDetailPresenter(CompanyShipDetailContract.View view){
        mView = view;
        // Registers itself with the view here, so creating the presenter is enough to wire both
        // sides.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getBuyProductDetail() {
        new PayAndLoadDetailModelImp().getBuyProductDetail(UserRepository.getInstance().getAuthId(), mView.getBillid(), new BaseCallback<SmallAppPayBean>() {
            @Override
            public void onSucceed(SmallAppPayBean buyProductBean) {
                // Skips the update once the view is finishing, so a late result does not touch
                // views being torn down.
                if(!mView.isViewFinished()){
                    mView.setLiveData(buyProductBean);
                }
            }

            @Override
            public void onError(String str) {
                mView.toToastMsg(str);
            }
        });
    }
}
