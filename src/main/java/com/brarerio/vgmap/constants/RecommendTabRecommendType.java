package com.brarerio.vgmap.constants;

/**
 * Text, image and video codes are "02", "00", "01", which is not the order used in
 * RecommendTabCircleType.
 */
public @interface RecommendTabRecommendType {

    //服务器返回的数据类型
    String RESULT_TYPE_TEXT_DYNAMIC = "02";//纯文动态
    String RESULT_TYPE_IMAGE_DYNAMIC = "00";//图片动态
    String RESULT_TYPE_VIDEO_DYNAMIC = "01";//视频动态
    String RESULT_SHOW_TYPE_ONE_IMAGE = "00";//图片张数1
    String RESULT_SHOW_TYPE_THREE_IMAGE = "01";//图片张数3
    String RESULT_SHOW_TYPE_BIG_IMAGE = "02";//一张大图
    String NORMAL_V = "01";
    String SMALL_V = "02";//小V
    String MIDDLE_V = "03";//中V
    String LARGE_V = "04";//大V
    String NO_V = "00";//没加V

    String RESULT_IS_MY_ORG = "01";//我的机构发的
    String RESULT_NOT_MY_ORG = "02";//非我的机构的



    String RESULT_SHOW_CREATE_USER = "00";
    String RESULT_HIDE_CREATE_USER = "01";


    /**
     * The value 0 is reserved, so real view types start at 1 and must stay unique.
     */
    int VIEW_HOLDER_NULL = 0;//预留
    int VIEW_HOLDER_TEXT_DYNAMIC = 1;//纯文动态
    int VIEW_HOLDER_IMAGE_DYNAMIC = 2;//图片动态
    int VIEW_HOLDER_VIDEO_DYNAMIC = 3;//视频动态
    int VIEW_HOLDER_NEWS_ONE_IMAGE = 4;//新闻类资讯动态，一张图片
    int VIEW_HOLDER_NEWS_THREE_IMAGE = 5;//新闻类资讯动态，三张图片
    int VIEW_HOLDER_NEWS_BIG_IMAGE = 6;//新闻类资讯动态，大图片
    int VIEW_HOLDER_SIGN_UP = 7;//新闻类资讯报名动态



    //返回身份判断的动态
    String RESULT_DYTYPE_PERSONAL = "01";
    String RESULT_DYTYPE_AT_ORG = "02";
    String RESULT_DYTYPE_ORG_NAME = "03";
    String RESULT_DYTYPE_NEWS = "04";
    String RESULT_DYTYPE_SIGN_UP = "05";

    //返回身份判断机构资讯
    String RESULT_SIGN_UP_OUT = "00";//没有报名
    String RESULT_SIGN_UP_ING = "01";//已经报名



    String FINISH_ZAN = "01";
    String NOT_ZAN = "02";

    int DYNAMIC_MAX_LINE = 5;//正文显示行数的最大值
    int PERSON_LABEL_SHOW_COUNT = 3;//标签最多显示的条数


    String SHOWALL_TEXT = "...全文";//动态显示全文字符

    String FOLLOW_ORG_FLG_YES = "01";//是否关注机构
    String FOLLOW_ORG_FLG_NO = "02";//是否关注机构

    String FOLLOWFLG_YES = "01";//是否关注
    String FOLLOWFLG_NO = "02";//是否关注

    /**
     * Show type codes continue after 00 to 02 above. Their order here (03, 05, 04, 07, 06) does
     * not follow the numbers.
     */
    String RESULT_SHOW_TYPE_NOTICE = "03";//机构资讯类型
    String RESULT_SHOW_TYPE_SIGN_UP = "05";//机构资讯类型
    String RESULT_SHOW_TYPE_ORG = "04";//机构资讯类型
    String RESULT_SHOW_TYPE_ONE_QUESTION_PRE_DAY = "07";//每日一问 字段和报名显示界面一样
    String  RESULT_SHOW_TYPE_SPELL_COURSE="06";//拼课类型
}
