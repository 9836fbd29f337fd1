/*
 * Base for the row items in this package, carrying one int viewType.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item;

public class ChangeOrgItem {
    public int viewType;

}
