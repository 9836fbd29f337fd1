/*
 * Reverse of OrgDetailMapper: fills a new OrgDetailBean info entry from an OrgInfoBean one,
 * restoring the rbi-prefixed names.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgInfoBean;

/**
 * to {@link com.brarerio.vgmap.bean.OrgDetailBean.InfoBean}
 */
public class OrgInfoMapper implements Mapper<OrgInfoBean.InfoBean, OrgDetailBean.InfoBean> {
    @Override
    public OrgDetailBean.InfoBean transform(OrgInfoBean.InfoBean infoBean) {
        // Only the four fields below are set, so ids, address and counts stay at their defaults.
        OrgDetailBean.InfoBean mapBean = new OrgDetailBean.InfoBean();
        mapBean.rbioname = infoBean.oname;
        mapBean.slogan = infoBean.slogan;
        mapBean.rbilogosurl = infoBean.logosurl;
        mapBean.rbiintroduction = infoBean.introduction;
        return mapBean;
    }
}
