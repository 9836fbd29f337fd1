/*
 * Loads one payment's details for the detail screen. A new model is built for each request. The
 * user's auth id and the view's bill id are passed in, and the callback result is handed back to
 * the view.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.model.PayAndLoadDetailModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class PayAndLoadDetailPresenter  implements PayAndLoadDetailContact.Presenter{

    private PayAndLoadDetailContact.View mView;

    public PayAndLoadDetailPresenter(PayAndLoadDetailContact.View view) {
        this.mView = view;
        // Registering here gives the view its presenter as soon as it is constructed.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getPayAndLoadDetail() {
        // The auth id is read at call time, so each request uses the user's current one.
        new PayAndLoadDetailModelImp().getPayAndLoadDetail(UserRepository.getInstance().getAuthId(),
                mView.getBillid(),new BaseCallback<SmallAppPayBean>() {
            @Override
            public void onSucceed(SmallAppPayBean data) {
                // Data is dropped if the activity is already finishing by the time the response
                // arrives.
                if (!mView.isViewFinished()) {
                    mView.addLiveData(data);
                }
            }

            @Override
            public void onError(String errorInfo) {
                // The error text is shown as is, whether it is the server's errmsg or the fixed
                // network message.
                mView.toToastMsg(errorInfo);
            }
        });
    }
}
