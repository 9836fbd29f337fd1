/*
 * Loads the order detail for the view's bill id and passes it back to the view. The constructor
 * binds the presenter to the view. getBuyProductDetail sends the current user's auth id and the
 * bill id to the model. On success it forwards the result only while the view is not finishing; an
 * error message goes to a toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.buy_product_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.model.PayAndLoadDetailModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class BuyProductDetailPresenter implements BuyProductDetailContact.Presenter {
    private BuyProductDetailContact.View mView;

    public BuyProductDetailPresenter(BuyProductDetailContact.View view){
        this.mView = view;
        // Registering here means the view has its presenter as soon as it is constructed.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getBuyProductDetail() {
        new PayAndLoadDetailModelImp().getBuyProductDetail(UserRepository.getInstance().getAuthId(),
                mView.getBillid(), new BaseCallback<SmallAppPayBean>() {
            @Override
            public void onSucceed(SmallAppPayBean data) {
                // Skips binding when the activity is finishing, so no views are updated on a
                // closing screen.
                if(!mView.isViewFinished()){
                    mView.setLiveData(data);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are shown without the finishing check that the success path uses.
                mView.toToastMsg(msg);
            }
        });
    }
}
