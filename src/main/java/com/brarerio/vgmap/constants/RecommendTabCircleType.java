/*
 * Maps the string codes that the circle tab receives from the server to integer view-holder types,
 * and fixes display limits and notice codes. The VIEW_HOLDER_ values 1 to 9 are distinct ints, as
 * a view-type switch needs. The string codes repeat across groups; for example, "01" is both an
 * image dynamic and a three-picture layout, so each field must be read against its own group.
 */
package com.brarerio.vgmap.constants;

public @interface RecommendTabCircleType {

    //服务器返回的数据类型
    String RESULT_TYPE_TEXT_DYNAMIC = "00";//纯文动态
    /**
     * This numbering differs from RecommendTabRecommendType, where text, image and video dynamics
     * are "02", "00" and "01" rather than "00", "01" and "02" as here, so the two groups' codes
     * are not interchangeable.
     */
    String RESULT_TYPE_IMAGE_DYNAMIC = "01";//图片动态
    String RESULT_TYPE_VIDEO_DYNAMIC = "02";//视频动态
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

    int VIEW_HOLDER_TEXT_DYNAMIC = 1;//纯文动态
    int VIEW_HOLDER_IMAGE_DYNAMIC = 2;//图片动态
    int VIEW_HOLDER_VIDEO_DYNAMIC = 3;//视频动态
    int VIEW_HOLDER_FIGHT_CALL = 4;//含义方先
    int VIEW_HOLDER_SIGN_UP = 5;//机构课程类别,界面同报名
    int VIEW_HOLDER_NEWS_ONE_IMAGE = 6;//新闻类资讯动态，一张图片
    int VIEW_HOLDER_NEWS_THREE_IMAGE = 7;//新闻类资讯动态，三张图片
    int VIEW_HOLDER_NEWS_BIG_IMAGE = 8;//新闻类资讯动态，大图片
    int VIEW_HOLDER_UPLOADING_VIDEO = 9;//正在上传的视频类动态


    //返回身份判断的动态
    String RESULT_DYTYPE_PERSONAL = "01";
    String RESULT_DYTYPE_ORG_NAME = "02";
    String RESULT_DYTYPE_AT_ORG = "03";

    //点赞的显示
    String RESULT_FIGHT_CALL = "03";
    String RESULT_NEWS = "04";
    String RESULT_SIGN_UP = "05";

    String RESULT_SIGN_UP_OUT = "00";//没有报名
    String RESULT_SIGN_UP_ING = "01";//已经报名


    String FINISH_ZAN = "01";
    String NOT_ZAN = "02";

    int DYNAMIC_MAX_LINE = 5;//正文显示行数的最大值
    int PERSON_LABEL_SHOW_COUNT = 3;//标签最多显示的条数

    int AUTO_IMAGE_SIZE = 234;//自动布局时允许的最大宽，随着dpi调整大小



    String SHOWALL_TEXT = "...全文";//动态显示全文字符

    String FOLLOW_ORG_FLG_YES = "01";//是否关注机构
    String FOLLOW_ORG_FLG_NO = "02";//是否关注机构

    String FOLLOWFLG_YES = "01";//是否关注
    String FOLLOWFLG_NO = "02";//是否关注

    String VISITOR_LOGO = "http://static.example//sys//default3.png";//游客时的默认头像

    //提示点赞或者评论的的界面内容
    String NOTICE_REVER_COMMENT = "01";//别人的评论
    String NOTICE_REVER_LIKE = "02";//别人的点赞
    String NOTICE_COMMENT_DYNAMIC = "00";//我的动态评论
    String NOTICE_LIKE_DYNAMIC = "01";//我的动态点赞
    String NOTICE_AT_ORG_DYTYPE = "02";//@机构

    String NOTICE_PERSON_DYTYPE = "01";//当前是个人身份
    String NOTICE_ORG_NAME_DYTYPE = "03";//当前是机构用户名身份

    /**
     * Notice message ages are ints, 1 for new and 2 for old, while the notice kinds below are
     * string codes.
     */
    int NOTICE_OLD_MESSAGE = 2;//老的消息
    int NOTICE_NEW_MESSAGE = 1;//新的消息

    String NOTICE_TEXT_TYPE = "02";
    String NOTICE_IMAGE_TYPE = "00";
    String NOTICE_VIDEO_TYPE = "01";
    String LOCAL_UPLOAD_ING = "01";//本地上传视频正在上传中
    String LOCAL_UPLOAD_COMPLETE = "02";//本地上传一图多图动态已完成
    String LOCAL_UPLOAD_ERROR = "03";//本地上传一图多图动态失败
    String COMMENT_NOTICE_FLG = "02";//评论通知修改点赞或评论
    String LIKE_NOTICE_FLG = "01";

    int REQUEST_NOTICE_COMMENT_AND_LIKE = 300;
    int REQUEST_NOTICE_AT_ORG = 400;
}
