/*
 * Presenter for the login confirmation screen. On construction it registers itself with its view
 * and creates its own QRCodeDataSource. It then forwards each loginWeb uuid and callback unchanged
 * to that source's login.
 */
package com.brarerio.vgmap.activitys.qr_code.confirm;

import com.brarerio.vgmap.data.QRCodeDataSource;

import retrofit2.Callback;

public class QRCodeLoginPresenter implements QRCodeLoginContract.Presenter {

    private QRCodeLoginContract.View mView;

    private QRCodeDataSource source;

    public QRCodeLoginPresenter(QRCodeLoginContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        source = new QRCodeDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void loginWeb(String uuid, Callback callback) {
        source.login(uuid,callback);
    }
}
