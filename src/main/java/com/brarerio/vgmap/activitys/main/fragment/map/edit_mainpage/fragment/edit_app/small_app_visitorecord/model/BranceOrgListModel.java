/*
 * Declares an asynchronous lookup of branch organizations, filtered by keyword and parent
 * organization id, whose result arrives through a callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface BranceOrgListModel {

    void getBranceList(String keyword, String orgId, BaseCallback<BranceListBean> callback);
}
