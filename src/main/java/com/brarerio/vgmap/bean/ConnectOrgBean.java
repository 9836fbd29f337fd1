/*
 * Extends BaseListBean and adds a list of organisation contact entries. Each ListBean carries
 * string ids, a phone, messaging handles and their path, a gps string, and an address split into
 * province, city, district and street.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class ConnectOrgBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String appid;
        public String qqid;
        public int rbiid;
        public String rbiaddress;
        public String wsid;
        public String rbicontphone;
        public String rbioname;
        public String wechat;
        public String wechatPath;
        public String gps;
        public String mainsta;
        public String orgid;

        public String province;
        public String city;
        public String district;
        public String address;

    }
}
