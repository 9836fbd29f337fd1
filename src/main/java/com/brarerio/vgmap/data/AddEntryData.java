/*
 * Plain holder for a sign-up entry, filled by callers and read field by field by
 * AddEntryDataSource.
 */
package com.brarerio.vgmap.data;

public class AddEntryData{
    public String phone;
    /**
     * Defaults to "01" and is sent as the activityfrom argument of addEntry.
     */
    public String activityfrom = "01";
    public String age;
    public boolean isk;
    public String nid;
    public String arid;
    public String name;
    public String sex;
    public String money;
    public String orgid;
    public String billid;
    public String paymethod;
    public String paytype;
    public String orderNo;
    public String school;
    public String grade;
    public String tradplattype;
    public String backup;//报名备注
    public boolean iscontinue;//是否继续报名
    public String paymenttype;
    private final static String VG_MAP = "01";

    public AddEntryData() {
    }

}
