/*
 * Holds one carousel slide: large and small picture references, a default flag, and an optional
 * video URL and description; each constructor fills only some of these, leaving the rest null or
 * false.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean;

public class AddMainPageData {
    public String slidepicurl;
    public String slidepicsurl;
    public boolean isDefault;
    public String slideVideoUrl;

    public AddMainPageData(String slidepicurl, String slidepicsurl, boolean isDefault) {
        this.slidepicurl = slidepicurl;
        this.slidepicsurl = slidepicsurl;
        this.isDefault = isDefault;
    }

    /**
     * No constructor sets slideDesc, so it stays null until assigned directly.
     */
    public String slideDesc;

    public AddMainPageData(String slidepicurl, String slidepicsurl, boolean isDefault, String slideVideoUrl) {
        this.slidepicurl = slidepicurl;
        this.slidepicsurl = slidepicsurl;
        this.isDefault = isDefault;
        this.slideVideoUrl = slideVideoUrl;
    }

    public AddMainPageData() {
    }
}
