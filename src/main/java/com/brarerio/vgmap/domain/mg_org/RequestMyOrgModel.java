/*
 * Declares one asynchronous request whose result, a marker list of the organizations the user
 * manages, arrives through a callback.
 */
package com.brarerio.vgmap.domain.mg_org;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MarkerListBean;

public interface RequestMyOrgModel {

    /**
     * 请求获取我管理的机构
     */
    void requestMyOrg(BaseCallback<MarkerListBean> callBack);
}
