/*
 * Form data for adding an organisation, read field by field by AddOrgDataSource. When files has
 * entries they are uploaded first and aptitudeurl is set to the returned URLs.
 */
package com.brarerio.vgmap.data;

import java.io.File;
import java.io.Serializable;

public class AddOrgBasicInforData implements Serializable{
    public String oname;
    public String contphone;
    public String address;
    public File[] files;
    public String aptitudeurl;
    public String gps;
    public String district;
    public String otype;
    public String recomphone;
    public String rbicreatephone;
    public String manager;
    public String cate;
    public String bigtype;
    public String chancetype;
    public String roleid;
    public String recomfrom;
    public String recomname;
    public String phone;
    public String uname;
    public String contractname;
    //订单相关,0是默认值，1是绑定，2是切换
    public String ostatus;
}
