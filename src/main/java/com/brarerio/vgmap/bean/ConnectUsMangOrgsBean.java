/*
 * Plain public-field record of one organisation's contact details: ids, address, phone, messaging
 * handles and status strings.
 */
package com.brarerio.vgmap.bean;

public class ConnectUsMangOrgsBean {

    public String qqid;
    public int rbiid;
    public String rbiaddress;
    public String wsid;
    public String rbicontphone;
    public String rbioname;
    public String wechat;
    public String mainsta;
    public String orgid;
}
