/*
 * Converts a map-marker list entry into an OrgDetailBean info entry, turning the numeric counts
 * into text and narrowing distance to int.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgDetailBean;

/**
 * 转换为{@link OrgDetailBean.InfoBean}
 */
public class MarkerListBeanMapper implements Mapper<MarkerListBean.ListBean, OrgDetailBean.InfoBean> {
    @Override
    public OrgDetailBean.InfoBean transform(MarkerListBean.ListBean listBean) {
        OrgDetailBean.InfoBean bean = new OrgDetailBean.InfoBean();
        bean.rbiid = listBean.rbiid;
        // String.valueOf renders the count as text, e.g. 7 becomes "7"; calltotalcount feeds
        // callcount.
        bean.callcount = String.valueOf(listBean.calltotalcount);
        bean.creditnum = String.valueOf(listBean.creditnum);
        bean.orgid = listBean.orgid;
        bean.rbiotype = listBean.rbiotype;
        bean.rbiaddress = listBean.rbiaddress;
        bean.identificationtype = listBean.identificationtype;
        bean.remarklev = listBean.remarklev;
        bean.rbioname = listBean.rbioname;
        bean.rbilogosurl = listBean.rbilogosurl;
        // A fractional distance is truncated toward zero by the cast, e.g. 12.9 becomes 12.
        bean.distance = (int) listBean.distance;
        bean.concerncount = String.valueOf(listBean.concerncount);
        // Unlike NearbyListBeanMapper, this also carries concerncount and ismeOrg.
        bean.ismeOrg = listBean.ismeOrg;

        return bean;
    }
}
