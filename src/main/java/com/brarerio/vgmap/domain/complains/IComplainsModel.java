package com.brarerio.vgmap.domain.complains;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface IComplainsModel {

    /**
     * Both complaint kinds report the raw response bean on success and the server errmsg on
     * failure.
     */
    void commitInteractComplains(int objecttype, String relatedid, String commentcontent, int reason, BaseCallback<BaseResponseBean> callback);

    void commitInformationComplains(int objecttype, String relatedid, String moreoption, String commentcontent, BaseCallback<BaseResponseBean> callback);

}
