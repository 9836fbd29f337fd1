package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.constants;

/**
 * 文件描述：帖子详情页常量（子页面共用）
 */
public @interface ThreadDetailConstants {
    /**
     * Intent argument keys shared by the post detail sub-pages.
     */
    String ARG_POSTID = "arg_postid";
    String ARG_LORDID = "arg_lordid";
    String ARG_COMMID = "arg_commid";//评论的id

    String SEE_ONLYAUTHOR = "01";//只看楼主
    String SEE_ALLCOMMENT = "00";//所有评论

    int APPBAR_EXPANDED = 1; //广告栏展开
    int APPBAR_COLLAPSED = 2;//工具栏打开
    int APPBAR_CENTER = 3;   //目前状态在中间状态

    /**
     * Several codes share the value "00" or "01" and differ only in which request field they are
     * sent in, so they cannot be told apart by value.
     */
    String COMMENT_HOT = "00";//热评
    String COMMENT_FORPOST = "00";//对帖子评论
    String COMMENT_FORDISCUSS = "01";//对评论的评论
    String COMMENT_INTERVED = "02";//一级评论对应的二级评论

    String SEE_ALL = "00";
    String SEE_ONLY_LORD = "01";

    String FORUMS_TO_ASSIST = "00";//点赞操作
    String FORUMS_REMOVE_ASSIST = "01";//取消点赞
    /**
     * Status flags as returned by the server: "01" means yes and "00" means no.
     */
    String HAS_ASSIST = "01";//个人是否点赞（0否 1是）
    String NOT_ASSIST = "00";

    String FORUMS_TO_COLLECT = "00";//收藏帖子操作
    String FORUMS_REMOVE_COLLRECT = "01";//取消收藏
    String HAS_COLLECT = "01";//个人收藏状态(0否；1是)
    String NOT_COLLECT = "00";

    /**
     * Unlike the other flag pairs, the off value here is "02", not "00".
     */
    String HAS_CONCERN = "01";//关注
    String NOT_CONCERN = "02";//取消关注

    String ADD_READ = "00";//增加阅读量

    String TYPE_DYNAMIC = "00";//动态
    String TYPE_POST = "01";//帖子
    String TYPE_CONTENT = "00";//内容
    String TYPE_IMAGEVIDEO = "01";//图片或视频
    String TYPE_OUTLINK = "02";//外/内链

    String ONLY_TEXT = "00";//仅文字
    String IMG_VIDEO = "01";//图或视

    /**
     * Type values of a picture entry in the JSON bean: picture, video or link.
     */
    String JSON_PIC_TYPE = "00";//JsonBean 里面picille的type = 00
    String JSON_VIDEO_TYPE = "01";//JsonBean 里面picille的type = 01
    String JSON_LINL_TYPE = "02";//JsonBean 里面picille的type = 02

    public static final String TRANSFER_TYPE = "transfer_type";
    public static final String TRANSFER_POSTID = "transfer_postid";
}
