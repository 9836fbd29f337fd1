/*
 * The contract for poster detail operations: replacing the poster logo or QR code, changing their
 * status, creating a payment order, and checking whether payment is needed. Each method returns
 * nothing and reports its outcome only through the BaseCallback it is given.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.model;

import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.bean.PosterNeedPayBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;

import java.util.List;

public interface EditMorePosterDetailModel {

    /**
     * The change methods take the files to upload before the poster is updated. The operate
     * methods send a status string for an existing logo or QR code.
     */
    void changePosterLogo(List<String> uploadUrls, String postId, String orgId, BaseCallback<AddNoticePosterInforData> callback);
    void operatePosterLogo(String postId, String status, String orgId, BaseCallback<BaseResponseBean> callback);
    void changePosterQrcode(List<String> uploadUrls, String postId, String orgId, BaseCallback<AddNoticePosterInforData> callback);
    void operatePosterQrcode(String postId, String status, String orgId, BaseCallback<BaseResponseBean> callback);

    /**
     * The callback receives the AliPayOrgInfoBean built by the server for the payment.
     */
    void payForPosterOperate(String posterId, String orgId, BaseCallback<AliPayOrgInfoBean> callback);

    void checkPosterNeedPay(String posterId, BaseCallback<PosterNeedPayBean> callback);
}
