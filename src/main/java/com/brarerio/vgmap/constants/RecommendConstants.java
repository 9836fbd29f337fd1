/*
 * Collects the two-digit string codes that the recommendation features use for yes/no flags,
 * content, comment and collection types, identity and view filters, plus argument keys. Fields
 * here are implicitly public static final compile-time constants, so users inline their values and
 * must be recompiled when one changes. Every YES value here is "01" and every matching NO value is
 * "00", and comparisons are on strings, so a value such as "1" matches none of them.
 */
package com.brarerio.vgmap.constants;

/**
 * 推荐的常量
 */

public @interface RecommendConstants {
    String CALL_IKSTA_YES = "01";
    String CALL_IKSTA_NO = "00";

    String SYNSTA_NO = "00";
    String SYNSTA_YES = "01";

    String FAVSTA_YES = "01";
    String FAVSTA_NO = "00";

    String DYNLIKSTA_YES = "01";
    String DYNLIKSTA_NO = "00";

    String LIKSTA_YES = "01";
    String LIKSTA_NO = "00";

    String ACTSTA_OVERDUE = "00";
    String ACTSTA_ING = "01";

    //分配类型
    String ALLOCATIONTYPE_MY = "01";
    String ALLOCATIONTYPE_ROB = "02";
    String ALLOCATIONTYPE_ORG_RECOMMEND = "03";

    String TYPE_PIC = "00";//图片
    String TYPE_VIDEO = "01";//视频

    /**
     * Dynamic content kinds start at "01", unlike TYPE_PIC and TYPE_VIDEO above where a picture is
     * "00", so a value must be checked against the group its context uses.
     */
    String TYPE_PIC_DYNAMIC = "01";
    String TYPE_VIDEO_DYNAMIC = "02";
    String TYPE_PLAY_CALL = "03";
    String TYPE_INFOR_DYNAMIC = "04";
    String TYPE_SIGN_UP_DYNAMIC = "05";

    /**
     * Odd codes comment on a target and the next even code replies to a comment on that same
     * target; for example, "03" comments on a call and "04" replies to such a comment.
     */
    String TYPE_COMMENT_DYNAMIC = "01";
    String TYPE_REPLY_DYNAMIC_COMMENT = "02";
    String TYPE_COMMENT_CALL = "03";
    String TYPE_REPLY_CALL_COMMENT = "04";
    String TYPE_COMMENT_INFOR = "05";
    String TYPE_REPLY_INFOR_COMMENT = "06";
    String TYPE_COMMENT_SIGN_UP = "07";
    String TYPE_REPLY_SIGN_UP_COMMENT = "08";

    String CONSTA_YES = "01";
    String CONSTA_NO = "00";


    String SHOWTYPE_SIGN_PIC = "00";
    String SHOWTYPE_THREE_PIC = "01";
    String SHOWTYPE_BIG_PIC = "02";

    /**
     * 首页身份标识
     */
    String NO_ORGSTA = "00";//非机构
    String YES_ORGSTA = "01";//机构

    String EACSTA_YES = "01";
    String EACSTA_NO = "00";

    String ROLESTA_ADMIN = "01";//机构管理员
    String ROLESTA_STATUE = "00";//非机构管理员

    /**
     * 机构动态
     */
    String ORG_DYNAMIC = "01";//机构动态
    String PERSON_DYNAMIC = "02";//推荐动态

    /**
     * 推荐
     */
    String RECOMMEND_CALL = "00";//内容为呼唤和资讯
    String RECOMMEND_PIC = "01";//图片为主
    String RECOMMEND_VIDEO = "02";//视频为主

    String COLLECTION_TYPE_ORG_DYNAMIC = "06";//机构动态收藏
    String COLLECTION_TYPE_CALL = "05";//呼唤收藏

    /**
     * 收藏
     */
    String COLLECTION_ADD = "00";
    String COLLECTION_REMOVE = "01";



    //提交动态图片的常量
    String PIC_TYPE = "01";//图片
    String VIDEO_TYPE = "02";//视频

    /**
     * 身份标识
     */
    String IDENTIFICATIONTYPE_ADD_V = "02";//加V

    /**
     * 发布动态
     */
    String RELEASE_DYNAMIC = "00";

    /**
     * 查看推荐动态的是当前机构选择的还是资讯的
     */
    String FLAG_MY_ORG = "01";
    String FLAG_AROUND_ORG_TOU = "01";//周边查看资讯圈

    String FLAG_GUAR = "02";//关注
    String FLAG_GUAR_ORG = "02";//机构首页的关注

    String FLAG_PUSH_GOOD = "04";
    String FLAG_PUSH_GOOD_TOU = "02";//推荐圈查看资讯圈

    String FLAG_BE_GUAR = "03";//素质圈的有人关注我

    String FLAG_MY_CONCERN = "01";//我关注的


    /**
     * 标签 动态出现的顺序 （根据position）
     */
    String ARG_DYNAMIC_POSITION = "arg_dynamic_position";

    /**
     * 用户设置批量关注标签
     */
    String MYSTA_YES = "01";//是否我的
    String MYSTA_NO = "00";

    //判断跳转
    String ARGS_DYFLG = "args_dyflg";

    String ARG_DYID = "arg_dyid";

}
