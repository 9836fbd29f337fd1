/*
 * Sends a login token to the QR-code API in two calls. checkUUid adds the user's identity code and
 * phone. login adds the phone and auth id.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.QRCodeApi;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class QRCodeDataSource {
    QRCodeApi qrCodeApi;
    public QRCodeDataSource(){
        qrCodeApi = RequestUtils.createService(QRCodeApi.class);
    }

    public void checkUUid(String loginToken, Callback callback){

        // A sales user gets "00", otherwise an organisation user gets "01", and anyone else gets
        // "05". Sales is checked first, so a user matching both is sent as "00".
        String identity = UserRepository.getInstance().isSaleIdenty()?
                "00":UserRepository.getInstance().isOrgIdenty()?"01":"05";
        qrCodeApi.checkUUID(loginToken,
                identity,
                UserRepository.getInstance().getUser().getUserBean().user.phone).
                enqueue(callback);
    }

    public void login(String loginToken, Callback callback){
        qrCodeApi.login(UserRepository.getInstance().getUser().getUserBean().user.phone,
                loginToken,
                UserRepository.getInstance().getAuthId()).
                enqueue(callback);
    }
}
