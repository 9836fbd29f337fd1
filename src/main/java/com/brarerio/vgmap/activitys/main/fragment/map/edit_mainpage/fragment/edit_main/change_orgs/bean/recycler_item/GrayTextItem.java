/*
 * Describes a gray header row whose status picks MAIN_ORG, FILTER_ORG or CURRENT_ORG;
 * ChangeOrgFilterView reads it, and for FILTER_ORG it also reads and edits orgCount, sort and
 * type.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.RequestParamsData;

public class GrayTextItem extends ChangeOrgItem {
    public static final int MAIN_ORG = 3;//总部列表标志
    public static final int FILTER_ORG = 4;//所有机构
    public static final int CURRENT_ORG = 5;//当前机构标志

    public int status;
    public boolean showOrgCount;
    public int orgCount;

    /**
     * Starts out sorted by PERFECTED, ascending, matching RequestParamsData.
     */
    public String sort=RequestParamsData.PERFECTED;
    public String type=RequestParamsData.ASC;

    public GrayTextItem(int status) {
        this.status = status;
    }
}
