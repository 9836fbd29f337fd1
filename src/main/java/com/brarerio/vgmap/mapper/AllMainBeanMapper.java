/*
 * Copies the contact fields of a ConnectOrgBean list entry into a new MainEditedBean map entry;
 * source names without the rbi prefix (wechat, qqid, wsid) land in rbi-prefixed targets.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.ConnectOrgBean;
import com.brarerio.vgmap.bean.MainEditedBean;

/**
 * 将ConnectOrgBean$ListBean 转换为 MainEditedBean$MapBean
 */
public class AllMainBeanMapper implements Mapper<ConnectOrgBean.ListBean, MainEditedBean.MapBean> {
    @Override
    public MainEditedBean.MapBean transform(ConnectOrgBean.ListBean listBean) {
        // Each call builds a fresh target, fields not copied keep their defaults, and a null
        // source throws NullPointerException on the first read.
        MainEditedBean.MapBean mapBean = new MainEditedBean.MapBean();
        mapBean.rbiwechat = listBean.wechat;
        mapBean.rbiaddress = listBean.rbiaddress;
        mapBean.rbiqqid = listBean.qqid;
        mapBean.rbiwsid = listBean.wsid;
        mapBean.rbioname = listBean.rbioname;
        mapBean.rbicontphone = listBean.rbicontphone;
        mapBean.rbiid = listBean.rbiid;
        mapBean.orgid = listBean.orgid;
        return mapBean;
    }
}
