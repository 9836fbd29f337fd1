/*
 * Bridges the list view and BuyProductFragmentModelImp. It reads the auth id from UserRepository
 * and the org id, app id and page number from the view, sends one list request and passes the
 * outcome back. The constructor registers itself with the view, so creating it is all the wiring
 * needed. A success is passed on only while the view is not finished; on an error the message is
 * toasted first, and the page is then rolled back under the same check.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.model.BuyProductFragmentModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class BuyProductFragmentPresenter implements BuyProductFragmentContact.Presenter {
    private BuyProductFragmentContact.View mView;

    public BuyProductFragmentPresenter(BuyProductFragmentContact.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getBuyProductFragmentList() {
        // getPageNo is called once per request and advances the page; a failure gives it back.
        new BuyProductFragmentModelImp().getBuyProductFragmentList(UserRepository.getInstance().getAuthId(), mView.getOrgId(), mView.getAppId(), mView.getPageNo(), new BaseCallback<SmallBuyProductBean>() {
            @Override
            public void onSucceed(SmallBuyProductBean data) {
                if (!mView.isViewFinished()){mView.addLiveData(data);}
            }

            @Override
            public void onError(String errMsg) {
                // The toast is shown even if the view has finished; only the page rollback is
                // guarded.
                mView.toToastMsg(errMsg);
                if (!mView.isViewFinished()){mView.onLoadFailed();}
            }
        });
    }


}
