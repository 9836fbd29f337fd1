/*
 * Data holder extending BaseResponseBean with flat public fields for one assemble detail; every
 * field is a String except billid, which is an int.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class AssembleDetailBean extends BaseResponseBean {

    public String address;
    public String gid;
    public String money;
    public String oname;
    public String transactiondate;
    public String contphone;
    public String sex;
    public String heading;
    public String phone;
    public String groupstatus;
    public String name;
    public int    billid;
    public String groupprescription;
    public String cancleflg;
}
