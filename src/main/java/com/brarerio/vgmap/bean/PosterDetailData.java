/*
 * Private-field counterpart of PosterDetailBean without its sectitle, sectitlesize and
 * sectitleCanEdit fields. The class declares no methods, so its fields can only be reached through
 * reflection.
 */
package com.brarerio.vgmap.bean;

public class PosterDetailData {

    private int id;
    private String title;
    private String content;
    private String pictype;
    private String type;
    private String jspurl;
    private String defautpic;
    private double postscale;
    private String fid;
    private String mOrgid;
    private int mrbiid;
    private String topBarTitle;
    private String createtime;
    private String titlesize;
    private String contsize;
    private boolean titleCanEdit;
    private boolean contentCanEdit;
    private boolean picCanEdit;
    private boolean timeCanEdit;

}
