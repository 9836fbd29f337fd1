/*
 * Plain holder for one main-page image's full-size and thumbnail URL strings.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.model.data;

public class UploadMainPageData {
    public String imageHighUrl;//主页大图高清地址
    public String imageLowUrl;//主页大图缩略图地址
}
