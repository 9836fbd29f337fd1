/*
 * Pairs a default flag with a high and a low picture URL string, all three set together by the
 * constructor; the public fields can still be changed later.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean;

public class SmallAppRemarkBean {
    public SmallAppRemarkBean(boolean isDefault, String highPicurl, String lowPicsurl) {
        this.isDefault = isDefault;
        this.highPicurl = highPicurl;
        this.lowPicsurl = lowPicsurl;
    }

    public boolean isDefault;

    public String highPicurl;

    public String lowPicsurl;
}
