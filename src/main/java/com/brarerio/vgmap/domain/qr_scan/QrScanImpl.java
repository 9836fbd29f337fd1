/*
 * Reads identifiers from scanned QR code URLs. checkIsOrgUrl checks the text locally and returns a
 * numeric id. checkUuid sends the text after "uuid=" to the server through QRCodeDataSource and,
 * if the server accepts it, returns that same text.
 */
package com.brarerio.vgmap.domain.qr_scan;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.QRCodeDataSource;
import com.brarerio.vgmap.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrScanImpl implements QrScanModel {

    /**
     * The key whose value checkIsOrgUrl reads as the organisation id.
     */
    public static String FIRST_SUBSTRING = "rbiid=";

    /**
     * Only http(s) URLs containing "rbiid=" qualify. The value runs from the last "rbiid=" to the
     * next "&" or the end, so "...rbiid=42&x=1" and "...?rbiid=42" both yield 42.
     */
    @Override
    public void checkIsOrgUrl(String url, BaseCallback<Integer> callback) {
        if (url.startsWith("http") && url.contains(FIRST_SUBSTRING)) {
            String value = url.substring(url.lastIndexOf(FIRST_SUBSTRING)+FIRST_SUBSTRING.length()).split("&")[0];
            // A value that StringUtils does not accept as numeric is reported through onError with
            // a null message, the same as a URL that fails the first check.
            if(StringUtils.isNumeric(value)){
                callback.onSucceed(Integer.valueOf(value));
            }else {
                callback.onError(null);
            }
        } else {
            callback.onError(null);
        }
    }

    /**
     * Returns the text between the first "uuid=" and the next "uuid=" or the end, without stopping
     * at "&", so "x?uuid=ab&y=1" gives "ab&y=1", and a URL with no "uuid=" gives "".
     */
    private String splitUuid(String url){
        String[] splitStr = url.split("uuid=");
        return splitStr.length > 1 ? splitStr[1] : "";
    }

    @Override
    public void checkUuid(final String url,final BaseCallback<String> callback) {
        QRCodeDataSource src = new QRCodeDataSource();
        // The server is asked to validate the extracted value, which may be "" when the URL has no
        // "uuid=".
        src.checkUUid(splitUuid(url), new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // A null body is reported as an error.
                BaseResponseBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        // On success the callback gets the uuid taken again from the URL, not data
                        // from the response.
                        callback.onSucceed(QrScanImpl.this.splitUuid(url));
                    }else {
                        callback.onError(bean.errmsg);
                    }
                }else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
