/*
 * Argument keys for third-party login results, with gender coded "01" for male and "02" for
 * female, as in SexConstants.
 */
package com.brarerio.vgmap.constants;

public @interface ThirdLoginConstants {

    String ARG_ICON_URL = "arg_icon_url";
    String ARG_UNIONID = "arg_unionid";
    String ARG_NAME = "arg_name";
    String ARG_TYPE = "arg_type";
    String ARG_ID = "arg_id";
    String ARG_GENDER = "arg_gender";
    String ARG_LOGIN_STATUS = "arg_status";

    String MALE = "01";
    String FEMALE = "02";

}
