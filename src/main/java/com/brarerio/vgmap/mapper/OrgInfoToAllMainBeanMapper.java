/*
 * Seeds a MainEditedBean map entry with an organisation's ids, name, rating, identification type
 * and address from its OrgDetailBean info entry.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.OrgDetailBean;

/**
 * to {@link MainEditedBean.MapBean}
 */
public class OrgInfoToAllMainBeanMapper implements Mapper<OrgDetailBean.InfoBean, MainEditedBean.MapBean> {
    @Override
    public MainEditedBean.MapBean transform(OrgDetailBean.InfoBean infoBean) {
        MainEditedBean.MapBean bean = new MainEditedBean.MapBean();
        // rbiaddress is written to both address and rbiaddress, so the two start out equal.
        bean.address = infoBean.rbiaddress;
        bean.orgid = infoBean.orgid;
        bean.rbiid = infoBean.rbiid;
        bean.rbioname = infoBean.rbioname;
        bean.remarklev = infoBean.remarklev;
        bean.rbiaddress = infoBean.rbiaddress;
        bean.identificationtype = infoBean.identificationtype;

        return bean;
    }
}
