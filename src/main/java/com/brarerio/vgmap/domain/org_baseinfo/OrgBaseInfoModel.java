/*
 * Declares asynchronous lookups of an organization's basic info by text id and of its home-page
 * detail by numeric id.
 */
package com.brarerio.vgmap.domain.org_baseinfo;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgInfoBean;

public interface OrgBaseInfoModel {
    void getOrgBaseInfoByRbiid(String rbiid, BaseCallback<OrgInfoBean> callback);
    /**
     * 获取机构详情
     * */
    void getOrgHomePageInfo(int orgId, boolean isAddVisitor, BaseCallback<OrgDetailBean> callback);

}
