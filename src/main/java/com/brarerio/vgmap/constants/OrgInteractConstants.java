/*
 * Declares argument keys, request codes, yes/no string flags, tab indexes and range flags for
 * organisation interaction screens. Most flags use "01" for yes and "00" for no.
 */
package com.brarerio.vgmap.constants;

public @interface OrgInteractConstants {
    String RESULT_OLD_VISIBLE_AREA="old_visible";
    String RESULT_VISIBLE_AREA="visible_area";
    String ARG_ORG_OR_SERVICE_PUBLISH="org_or_service_publish" ;
    /**
     * Request codes 5, 6 and 22 differ from each other and from the request and result codes in
     * OrgDetailConstants.
     */
    int REQ_INTERACT_DETAIL=5;
    int REQ_EDIT_INTERACT=6;
    int REQ_FILTER=22;
    String ARG_ORGID="orgid";
    String ARG_INTID="intid";
    String CRIDET_NO="00";
    String CRIDET_YES="01";
    String BIG_AREA_SERVICE_NO="00";
    String BIG_AREA_SERVICE_YES="01";
    String BIG_AREA_ERVICE_PUBLISH_YES="01";
    String BIG_AREA_SERVICE_PUBLISH_NO="00";
    String PRISE_YES="01";
    String PRISE_NO="00";
    String INTER_DELETE_YES="01";
    String INTER_DELETE_NO="00";
    String MY_PUBLISH_YES="01";
    String MY_PUBLISH_NO="00";
    String MY_STATUS_NO="00";
    String MY_STATUS_YES="01";
    String ANONY_YES="01";
    //字段是01为匿名
    String ANONY_COMMENT="01";
    String NORMAL_COMMENT="00";
    String ANONY_NO="00";
    String HAS_RED_DOT="01";
    String NO_HAS_RED_DOT="00";
    int BIG_AREA_SERVICE_ID=527848;
    String COLUMN_OTHER="00";
    String ARG_COLUMN="arg_column";
    String ARG_LINK_URL="link_url";
    String ARG_EDIT_YES="edit_yes";
    String ARG_VISIBLE="visible";
    String ARG_BEAN="bean";
    String ARG_LIST_BEAN="list_bean";
    String ARG_DELETE_INDEX="delete_index";
    String ARG_INTERACT_ID="interact_id";
    /**
     * 页签 0：附近 1：城市 2：省份 3：全国 4：我的*/
    int TAB_VIEWPAGER_PROVINCE=2;
    int TAB_VIEWPAGER_COUNTRY=3;
    int TAB_VIEWPAGER_NEARBY=0;
    int TAB_VIEWPAGER_MY=4;
    int TAB_VIERPAGER_CITY=1;
    /**
     * Range flags are credit "00", nearby "01", city "02", province "03" and country "04". Tab
     * index n, from nearby 0 to country 3, maps to the flag with text n+1; tab 4, my, has no flag
     * here.
     */
    String INTERACT_CRIDET_FLAG="00";
    String INTERACT_NEARBY_FLAG="01";
    String INTERACT_CITY_FLAG="02";
    String INTERACT_PROVINCE_FLAG="03";
    String INTERACT_COUNTRY_FLAG="04";


}
