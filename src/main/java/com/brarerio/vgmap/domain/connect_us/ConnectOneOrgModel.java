/*
 * Contract for loading an organization's linked details by type and for saving edits to them, with
 * each result delivered through a BaseCallback.
 */
package com.brarerio.vgmap.domain.connect_us;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConnectOrgBean;
import com.brarerio.vgmap.bean.MainEditedBean;

public interface ConnectOneOrgModel {

    void getConnectOrgInfo(final int type, BaseCallback<ConnectOrgBean> callback);

    /**
     * 保存关联机构信息，可能修改的是扩展信息，也可能是主页信息
     */
    void saveConnectOrgInfo(MainEditedBean.MapBean map, int type, final String content, final BaseCallback<BaseResponseBean> callback);
}
