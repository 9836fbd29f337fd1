/*
 * Converts a nearby-list entry into an OrgDetailBean info entry; it mirrors MarkerListBeanMapper
 * but adds tocreditnum and omits concerncount and ismeOrg.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.bean.OrgDetailBean;

/**
 * to {@link OrgDetailBean.InfoBean}
 */
public class NearbyListBeanMapper implements Mapper<NearbyListBean.ListBean, OrgDetailBean.InfoBean> {
    @Override
    public OrgDetailBean.InfoBean transform(NearbyListBean.ListBean listBean) {
        OrgDetailBean.InfoBean bean = new OrgDetailBean.InfoBean();

        bean.rbiid = listBean.rbiid;
        // Counts become text through String.valueOf, e.g. 7 becomes "7".
        bean.callcount = String.valueOf(listBean.calltotalcount);
        bean.creditnum = String.valueOf(listBean.creditnum);
        // tocreditnum is copied as is, without the text conversion used for creditnum.
        bean.tocreditnum = listBean.tocreditnum;
        bean.orgid = listBean.orgid;
        bean.rbiotype = listBean.rbiotype;
        bean.rbiaddress = listBean.rbiaddress;
        bean.identificationtype = listBean.identificationtype;
        bean.remarklev = listBean.remarklev;
        bean.rbioname = listBean.rbioname;
        bean.rbilogosurl = listBean.rbilogosurl;
        // Narrowing cast, so any fractional part of distance is dropped.
        bean.distance = (int) listBean.distance;
        return bean;
    }
}
