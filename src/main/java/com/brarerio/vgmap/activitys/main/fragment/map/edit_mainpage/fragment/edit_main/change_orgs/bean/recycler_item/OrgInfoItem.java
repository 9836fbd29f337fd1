/*
 * Plain data holder for one organization row, extending ChangeOrgItem with public string and int
 * fields plus the flags isMainOrg and noNeedViewLine.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item;

public class OrgInfoItem extends ChangeOrgItem {
    public boolean noNeedViewLine;
    public String orgid;
    public String updateuname;
    public String rbioname;
    public String rbiaddress;
    public String rbilogo;
    public String rbilogosurl;
    /**
     * An int here while RequestParamsData.rbiid is a String, so copying it across needs a
     * conversion.
     */
    public int rbiid;
    public String updatetime;
    public String rbiotype;
    public String identificationtype;
    public boolean isMainOrg;
    public String pdateuname;

    public String rbiprovince;
    public String rbicity;
    public String rbidistrict;

    public int remarklev;
}
