package com.brarerio.vgmap.domain.new_poster;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.QrCodeBean;

/**
 * Source of data for the poster screen: the user's own organisations and their QR codes.
 */
public interface NewPosterModel {
    /**
     *获取我自己的机构列表
     * @param callback callback
     */
    void getMyOrgList(BaseCallback<MarkerListBean> callback);
    /**
     *请求获取用户机构的二维码
     * @param rbiid rbiid
     * @param callback callback
     */
    void getOrgQrCode(int rbiid, BaseCallback<QrCodeBean> callback);
}
