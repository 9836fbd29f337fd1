/*
 * Declares one operation that saves an organization's main-page images and returns the updated
 * info bean, or an error message, through a callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgInfoBean;

import java.util.List;

public interface UploadMainPageBigImageModel {
    /**
     * 保存主页大图
     */
    void uploadMainPageWay(String orgid, OrgInfoBean.InfoBean infoBean, List<String> pics, BaseCallback<OrgInfoBean.InfoBean> callback);
}
