/*
 * Callback that receives the URL of an uploaded logo image.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.base_info;

public interface IUpLoadLogoListener {
    void onLogoUpLoad(String imgUrl);
}
