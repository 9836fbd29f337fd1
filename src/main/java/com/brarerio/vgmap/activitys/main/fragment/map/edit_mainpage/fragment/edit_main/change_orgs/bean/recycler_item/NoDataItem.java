/*
 * Marker row item with no fields beyond ChangeOrgItem's viewType.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item;

public class NoDataItem extends ChangeOrgItem {
}
