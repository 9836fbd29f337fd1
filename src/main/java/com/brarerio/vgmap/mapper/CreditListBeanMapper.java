/*
 * Makes an OrgDetailBean info entry from a user's credit list entry, copying organisation
 * identity, type, address, rating, logo and distance.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.UserBean;

/**
 * 转换为infobean
 */
public class CreditListBeanMapper implements Mapper<UserBean.CreditListBean, OrgDetailBean.InfoBean> {

    @Override
    public OrgDetailBean.InfoBean transform(UserBean.CreditListBean listBean) {
        OrgDetailBean.InfoBean bean = new OrgDetailBean.InfoBean();
        // If rbiid is text, Integer.valueOf parses it, e.g. "42" gives 42, and non-numeric or null
        // text throws NumberFormatException.
        bean.rbiid = Integer.valueOf(listBean.rbiid);
        // The target orgid comes from toorgid.
        bean.orgid = listBean.toorgid;
        bean.rbioname = listBean.rbioname;
        bean.rbiotype = listBean.rbiotype;
        bean.rbiaddress = listBean.rbiaddress;
        bean.remarklev = listBean.remarklev;
        bean.rbilogosurl = listBean.rbilogosurl;
        bean.identificationtype = listBean.identificationtype;
        bean.distance = listBean.distance;

        return bean;
    }
}
