/*
 * Key names and two-digit status codes grouped for the user repository. They are held in an
 * annotation type with no @StringDef, so nothing checks where the values are used.
 */
package com.brarerio.vgmap.constants;

/**
 * Describe:用户存储管理
 */
public @interface UserRepositoryType {

    String KEY_USER = "user_info";
    String KEY_USER_JSON = "user_info_json";
    String KEY_PHONE = "key_login_phone";
    String KEY_IM_ACCOUNT = "key_im_account";
    String KEY_IM_TOKEN = "key_im_token";

    String KEY_MY_ORG_LIST = "key_my_org_list";

    //authid
    String KEY_AUTHID = "authid";

    //uid
    String KEY_UID = "key_uid";

    String HAS_ADDV_YES = "01";

    //类型备注：pv来源类型 00-地图
    String MAP_IN = "00";

    //类型备注：pv来源类型 01-微信 02-新浪 03-QQ 04-其他
    String WEXIN_IN = "01";
    String SINA_IN = "02";
    String QQ_IN = "03";
    String OTHER_IN = "04";
    //同组织机构进入统计 05
    String TOGETHER_IN = "05";

    //类型备注：开屏页启动状态，00-无 01-有
    String START_STATUS_NO = "00";
    String START_STATUS_HAS = "01";

    //类型备注：系统分类
    String OS_TYPE = "02";

    //新用户是否允许位置变更
    String CHANGE_LOCATION_POWER_YES = "01";
    String CHANGE_LOCATION_POWER_NO = "02";

    /**
     * Many codes share a string: TYPE_LOGIN and USER_LOGIN are both "00", and TYPE_NO_HAS,
     * TYPE_CHANGE and HAS_ADDV_YES are all "01". A compare against one of them also matches the
     * others.
     */
    String TYPE_LOGIN = "00";
    String TYPE_NO_HAS = "01";

    //登录状态 00-登录 01-未登录
    String USER_LOGIN = "00";
    String USER_NOLOGIN = "01";

    //用户类型变更
    String TYPE_CHANGE = "01";

    //是否有 00有
    String TYPE_HAS = "00";
}
