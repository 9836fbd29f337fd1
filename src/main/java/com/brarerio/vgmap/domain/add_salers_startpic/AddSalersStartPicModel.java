/*
 * Declares three asynchronous server calls about start pictures. Each takes its inputs plus a
 * BaseCallback that receives the BaseResponseBean or an error message.
 */
package com.brarerio.vgmap.domain.add_salers_startpic;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface AddSalersStartPicModel {

    void saveSalersPicUrlToHead(String uid, String salersId, String picUrl, BaseCallback<BaseResponseBean> callback);

    void uploadScreenPicUrl(String uid, String picUrl, BaseCallback<BaseResponseBean> callback);

    void addDiyStartPicToList(String picUrl, BaseCallback<BaseResponseBean> callback);
}
