/*
 * Declares two-character codes for collect, praise, follow, admin, own-organisation, verification,
 * student and validity states on detail pages, plus two booleans for praise actions.
 */
package com.brarerio.vgmap.constants;

public @interface OrgInfoOrEntryDetailConstants {


    /**
     * 收藏
     */
    String ADD_COLLECT = "00";
    /**
     * ADD_COLLECT "00" and CANCEL_COLLECT "01" are actions, while IS_COLLECT "01" and NO_COLLECT
     * "00" are states. So "01" means cancel as an action but collected as a state.
     */
    String CANCEL_COLLECT = "01";
    String IS_COLLECT = "01";
    String NO_COLLECT = "00";

    /**
     * 赞
     */
    String IS_PRAISE = "01";
    String NO_PRAISE = "00";
    /**
     * 关注
     */
    String IS_CONCERN = "01";
    String NO_CONCERN = "00";
    /**
     * 管理权限
     */
    String IS_ADMIN = "01";
    String NO_ADMIN = "00";
    /**
     * 我的机构
     */
    String IS_MYORG = "01";
    String NO_MYORG = "00";
    /**
     * 是加V机构
     */
    String IS_ADDV = "02";
    String NO_ADDV = "00";
    /**
     * 是GPSV机构
     */
    String IS_GPSV = "01";
    /**
     * 在读学员
     */
    String IS_STUDENT = "01";
    String NO_STUDENT = "00";
    /**
     * 无效机构不可不添加---》点赞
     */
    String IS_OUTDATA = "00";
    String NO_OUTDATA = "01";

    String KSTA = "00";

    /**
     * Praise actions are booleans, true to add and false to cancel, unlike the string codes above.
     */
    boolean ADD_PRAISE = true;
    boolean CANCEL_PRAISE = false;
}
