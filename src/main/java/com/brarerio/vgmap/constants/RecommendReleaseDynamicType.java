/*
 * Holds string codes for release identity, organisation sync and verification level, plus the
 * integer request codes and limits used while publishing dynamics. The request codes 100, 110,
 * 300, 400, 500, 600 and 700 are all distinct, so one result callback can route each by equality;
 * the two CHANGE_ values, 0 and 1, select organisation or personal release.
 */
package com.brarerio.vgmap.constants;

public @interface RecommendReleaseDynamicType {

    String AT_ORG_RELEASE = "02";
    String PERSONAL_INDENTY_RELEASE = "00";
    String ORG_INDENTY_RELEASE = "01";
    String NOT_SYNSTA_ORG = "01";
    String SYNSTA_ORG = "00";
    /**
     * Verification levels rise with the code, from "00" for none to "04" for the largest.
     */
    String NO_V = "00";
    String NORMAL_V = "01";
    String SMALL_V = "02";
    String MIDDLE_V = "03";
    String LARGE_V = "04";
    String READING_NORMAL_INDENTY = "01";
    String ATTENTION_FANS_INDENTY = "02";
    String ONLY_WORDS = "02";
    String CHOICE_TYPE_READING = "02";
    String CHOICE_TYPE_ATTENTION = "01";
    String SOURCE_FROM_ATTENTION = "01";
    String SOURCE_FROM_ORG_HOME = "02";
    int RELEASE_DESC_REQUEST_CODE = 300;
    int CHOICE_ORG_REQUEST_CODE = 400;
    int MORE_ORG_REQUEST_CODE = 500;
    int REQUEST_SETTING_COVER = 700;
    int REQ_CHOOSE_PICURL = 100;
    int REQ_CHOOSE_VIDEO = 110;
    int SHORT_VIDEO_TIME = 15000;

    int REQUEST_IDENTITY_CHECK_CODE = 600;
    String ORG_INDENTY = "00";//个人

    int CHANGE_PERSON_RELEASE = 1;//变为个人身份发布资讯

    /**
     * 机构动态列表
     */
    String ORG_LIST_ONE_DATA = "01";
    String ORG_LIST_MORE_DATA = "02";
    String ORG_LIST_NO_DATA = "03";
    String ORG_LIST_FINISHING = "00";
    String ORG_INDENTY_FROM_ORG_DYNAMIC = "03";//机构身份
    String STU_INDENTY_FROM_ORG_DYNAMIC = "04";//学生动态身份
    String FANS_INDENTY_FROM_ORG_DYNAMIC = "05";//粉丝身份

    int CHANGE_ORG_RELEASE =0;//动态列表的发布是机构身份
}
