/*
 * Flat holder for one poster: its texts, their sizes kept as strings, picture and scale settings,
 * owner ids, and booleans saying which parts may be edited. The booleans default to false, so
 * every part is locked unless explicitly set.
 */
package com.brarerio.vgmap.bean;

public class PosterDetailBean {
    public int id;
    public String title;
    public String sectitle;
    public String content;
    public String pictype;
    public String type;
    public String jspurl;
    public String defautpic;
    public double postscale;
    public String fid;
    public String mOrgid;
    public int mrbiid;
    public String topBarTitle;
    public String createtime;
    public String titlesize;
    public String sectitlesize;
    public String contsize;
    public boolean titleCanEdit;
    public boolean sectitleCanEdit;
    public boolean contentCanEdit;
    public boolean picCanEdit;
    public boolean timeCanEdit;
}
