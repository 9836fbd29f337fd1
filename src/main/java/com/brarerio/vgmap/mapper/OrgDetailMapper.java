/*
 * Copies name, slogan, logo and introduction from an OrgDetailBean info entry into a new
 * OrgInfoBean info entry; OrgInfoMapper does the reverse.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgInfoBean;

/**
 * to {@link OrgInfoBean.InfoBean}
 */
public class OrgDetailMapper implements Mapper<OrgDetailBean.InfoBean, OrgInfoBean.InfoBean> {
    @Override
    public OrgInfoBean.InfoBean transform(OrgDetailBean.InfoBean mapBean) {
        OrgInfoBean.InfoBean infoBean = new OrgInfoBean.InfoBean();
        // Target names drop the rbi prefix, e.g. rbioname goes to oname.
        infoBean.oname = mapBean.rbioname;
        infoBean.slogan = mapBean.slogan;
        infoBean.logosurl = mapBean.rbilogosurl;
        infoBean.introduction = mapBean.rbiintroduction;
        return infoBean;
    }
}
