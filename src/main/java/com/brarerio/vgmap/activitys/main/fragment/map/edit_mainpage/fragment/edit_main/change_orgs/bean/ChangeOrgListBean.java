/*
 * Holds one list response for the org-switch screen: two OrgInfoItem lists and a single current
 * item, on top of BaseListBean.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.OrgInfoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class ChangeOrgListBean extends BaseListBean {
    public List<OrgInfoItem> list;
    public List<OrgInfoItem> mainList;
    public OrgInfoItem currentMap;
}
