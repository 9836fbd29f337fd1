/*
 * Groups the string codes that feed entries carry and a few display limits, declared as an
 * annotation type so its fields act as constants. The same literal is reused across groups, so a
 * code only has meaning together with the field it is compared against in
 * PersonSpaceAllBean.ListBean.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean;

public @interface PersonSpaceAllType {
    String RESULT_IS_MY_ORG = "01";//处于我的单位内
    String RESULT_NOT_MY_ORG = "02";//不处于我的单位内

    String RESULT_SIGN_UP_ING = "01";//报名中
    String RESULT_SIGN_UP_OUT = "00";//结束

    /**
     * dytype codes "01" to "08", one per entry kind; ListBean checks each with its own predicate.
     */
    String DYTYPE_RESULT_PERSON_DYNAMIC = "01";//人动态
    String DYTYPE_RESULT_AT_ORG_DYNAMIC = "02";//@了某个机构的动态
    String DYTYPE_RESULT_ORG_NAME_DYNAMIC = "03";
    String DYTYPE_RESULT_NEWS = "04";
    String DYTYPE_RESULT_SIGN_UP = "05";//报名活动
    String DYTYPE_RESULT_TOPIC = "06";
    String DYTYPE_RESULT_TOPIC_DYNAMIC = "07";
    String DYTYPE_RESULT_FORUM_POST = "08";//论坛的帖子


    String DYNAMIC_TYPE_RESULT_IMAGE = "00";
    String DYNAMIC_TYPE_RESULT_VIDEO = "01";
    String DYNAMIC_TYPE_RESULT_TEXT = "02";

    String NEWS_SHOWTYPE_RESULT_ONE_IMAGE = "00";
    String NEWS_SHOWTYPE_RESULT_THREE_IMAGE = "01";
    String NEWS_SHOWTYPE_RESULT_BIG_IMAGE = "02";

    String FORUM_POST_TYPE_RESULT_INVITATION = "00";
    String FORUM_POST_TYPE_RESULT_IMAGE = "01";
    String FORUM_POST_TYPE_RESULT_QUESTION = "02";

    /**
     * posttype layout codes; the order differs from the news showtype codes above, where "00" is
     * one image and "02" big image.
     */
    String INVITATION_POSTTYPE_BIG_IMAGE = "00";
    String INVITATION_POSTTYPE_ONE_IMAGE = "01";
    String INVITATION_POSTTYPE_THREE_IMAGE = "02";
    String INVITATION_POSTTYPE_NO_IMAGE = "03";

    String ACTIVITY_RESULT_NEWS = "00";
    String ACTIVITY_RESULT_SIGN_UP = "01";

    String FINISH_ZAN = "01";//点赞完成状态
    String NOT_ZAN = "02";//未点赞完成状态

    String NO_V = "00";
    String NORMAL_V = "01";
    String SMALL_V = "02";
    String MIDDLE_V = "03";
    String LARGE_V = "04";

    String FOLLOWFLG_YES = "01";//关注
    String FOLLOWFLG_NO = "02";//没有关注

    String FOLLOW_ORG_FLG_YES = "01";//关注单位
    String FOLLOW_ORG_FLG_NO = "02";//没有关注单位
    int PERSON_LABEL_SHOW_COUNT = 3;


    //-----------------------------------话题开始
    int TOPIC_MAX_LINE = 5;//内容默认显示最大行数
    String SHOWALL_TEXT = "...全文";

    String TOPIC_COLLECT_NO = "02";//该话题没有被收藏 显示收藏 点击收藏
    String TOPIC_COLLECT_YES = "01";//该话题已收藏 显示取消收藏 点击取消收藏

    String TOPTYPE_RESULT_TOPIC = "01";//进入话题详情
    String TOPTYPE_RESULT_DYNAMIC = "02";//进入话题动态详情

    /**
     * Codes for a collect request, not for the stored status: "01" here cancels, while a favsta of
     * "01" means already collected.
     */
    String ADD_TOPIC_COLLECT = "00";//收藏话题
    String CANCEL_TOPIC_COLLECT = "01";//取消收藏话题

    String TOPIC_DYNAMIC_TYPE_RESULT_IMAGE = "00";//图片动态
    String TOPIC_DYNAMIC_TYPE_RESULT_VIDEO = "01";//视频动态
    //-----------------------------------话题结束

    int DYNAMIC_MAX_LINE = 5;//动态和新闻内容默认显示最大行数

    //-----------------------------------item holder
    int VIEW_HOLDER_IMAGE_DYNAMIC = 1;
    /**
     * The holder codes here are distinct ints from 1 to 13; a new kind needs a value not already
     * taken so that no two kinds collide.
     */
    int VIEW_HOLDER_VIDEO_DYNAMIC = 2;
    int VIEW_HOLDER_TEXT_DYNAMIC = 3;

    int VIEW_HOLDER_ONE_IMAGE_NEWS = 4;
    int VIEW_HOLDER_THREE_IMAGE_NEWS = 5;
    int VIEW_HOLDER_BIG_IMAGES_NEWS = 6;

    int VIEW_HOLDER_SIGN_UP = 7;
    int VIEW_HOLDER_TOPIC = 8;

    int VIEW_HOLDER_IMAGE_TOPIC_DYNAMIC = 9;
    int VIEW_HOLDER_VIDEO_TOPIC_DYNAMIC = 10;

    int VIEW_HOLDER_INVITATION_FORUM_POST = 11;
    int VIEW_HOLDER_IMAGE_FORUM_POST = 12;
    int VIEW_HOLDER_QUESTION_FORUM_POST = 13;

}
