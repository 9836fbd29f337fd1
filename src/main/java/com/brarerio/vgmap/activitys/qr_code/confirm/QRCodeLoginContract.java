/*
 * Pairs an empty view contract with a presenter whose one added call, loginWeb, passes a uuid and
 * a Retrofit callback onward.
 */
package com.brarerio.vgmap.activitys.qr_code.confirm;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import retrofit2.Callback;

interface QRCodeLoginContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        void loginWeb(String uuid, Callback callback);
    }

}
