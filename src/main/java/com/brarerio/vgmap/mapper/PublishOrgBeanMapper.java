/*
 * Reduces an interaction detail list entry to a MarkerListBean list entry holding only rbiid,
 * rbioname, orgid and rbiaddress.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;

/**
 * 发布机构
 */
public class PublishOrgBeanMapper implements Mapper<OrgInteractDetailBean.ListBean, MarkerListBean.ListBean> {
    @Override
    public MarkerListBean.ListBean transform(OrgInteractDetailBean.ListBean mapBean) {
        // Other marker fields, such as counts and distance, keep their defaults.
        MarkerListBean.ListBean listBean = new MarkerListBean.ListBean();
        listBean.rbiid = mapBean.rbiid;
        listBean.rbioname = mapBean.rbioname;
        listBean.orgid = mapBean.orgid;
        listBean.rbiaddress = mapBean.rbiaddress;

        return listBean;
    }
}
