/*
 * Carries the org-list request parameters; sort takes LAST_UPDATE or PERFECTED and type takes ASC
 * or DESC.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean;

public class RequestParamsData {
    public static final String LAST_UPDATE = "01";//最近更新
    public static final String PERFECTED = "02";//资料完善程度
    public static final String ASC = "asc";
    public static final String DESC = "desc";

    public String defaultCode;
    /**
     * These literals equal PERFECTED and ASC, the same defaults GrayTextItem starts with.
     */
    public String sort = "02";
    public String type = "asc";
    public String rbiprovince;
    public String rbicity;
    public String rbidistrict;
    public String rbiid;
}
