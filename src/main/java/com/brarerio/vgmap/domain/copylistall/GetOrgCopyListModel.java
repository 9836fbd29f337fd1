/*
 * Contract for loading one organisation's copy list as a MarkerListBean through a callback.
 */
package com.brarerio.vgmap.domain.copylistall;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MarkerListBean;

public interface GetOrgCopyListModel {

    //获取某个机构拷贝列表数据
    void getOrgCopyListData(String orgid, BaseCallback<MarkerListBean> callback);
}
