/*
 * Builds a ConnectOrgBean list entry from a MainEditedBean map entry, copying address, region,
 * GPS, status, ids and contact handles into a new bean.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.ConnectOrgBean;
import com.brarerio.vgmap.bean.MainEditedBean;

/**
 * 将MainEditedBean$MapBean 转换为 ConnectOrgBean$ListBean
 */
public class ConnectUsBeanMapper implements Mapper<MainEditedBean.MapBean, ConnectOrgBean.ListBean> {
    @Override
    public ConnectOrgBean.ListBean transform(MainEditedBean.MapBean mapBean) {
        ConnectOrgBean.ListBean bean = new ConnectOrgBean.ListBean();
        bean.rbiaddress = mapBean.rbiaddress;
        bean.province = mapBean.province;
        bean.city = mapBean.city;
        bean.district = mapBean.district;
        // The source field rbigps feeds gps.
        bean.gps = mapBean.rbigps;
        bean.mainsta = mapBean.mainsta;
        bean.orgid = mapBean.orgid;
        bean.rbiid = mapBean.rbiid;
        // The phone comes from contphone, not rbicontphone, so AllMainBeanMapper and this mapper
        // use different source and target fields for it.
        bean.rbicontphone = mapBean.contphone;
        bean.qqid = mapBean.qqid;
        bean.wsid = mapBean.wsid;
        bean.wechat = mapBean.wechat;
        return bean;
    }
}
