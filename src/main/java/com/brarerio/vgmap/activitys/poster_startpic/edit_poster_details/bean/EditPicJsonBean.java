/*
 * Pairs one picture URL string with a picUrls string; the constructor sets both public fields
 * together, and callers can reassign them later.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean;

public class EditPicJsonBean {

    public String picUrl;
    public String picUrls;

    public EditPicJsonBean(String picUrl, String picUrls) {
        this.picUrl = picUrl;
        this.picUrls = picUrls;
    }


}
