/*
 * Keys and status codes shared by the post detail screens, declared on an annotation type only so
 * they can be referenced as ThreadDetailConstants.X. Most codes are two-character strings such as
 * "00", "01" or "02". The same value means different things per field: "01" is see-only-lord,
 * has-collect, video type and has-praise all at once. So a server field must be compared only
 * against the constant meant for it, as the presenter does with postCollectStatus and
 * praiseStatus.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.constants;

public @interface ThreadDetailConstants {
    /**
     * Intent extra keys for passing the post, comment and lord ids between screens.
     */
    String ARG_POSTID = "arg_postid";
    String ARG_COMMID = "arg_commid";
    String ARG_LORDID = "arg_lordid";

    /**只看楼主*/
    String SEE_ONLY_LORD = "01";
    /**查看所有*/
    String SEE_ALL = "00";
    /**是否已收藏*/
    String HAS_COLLECT = "01";
    /**是否未收藏*/
    String NOT_COLLECT = "00";
    /**文章内容类型*/
    String TYPE_CONTENT = "00";
    /**动态内容类型*/
    String TYPE_DYNAMIC = "00";
    /**图片视频类型*/
    String TYPE_IMAGEVIDEO = "01";
    /**外链类型*/
    String TYPE_OUTLINK = "02";
    /**文章*/
    String TYPE_POST = "01";
    /**纯图片和视频混合*/
    String IMG_VIDEO = "01";
    /**纯文本*/
    String ONLY_TEXT = "00";
    /**json视频类型*/
    String JSON_VIDEO_TYPE = "01";
    /**json图片*/
    String JSON_PIC_TYPE = "00";
    /**json链接类型*/
    String JSON_LINL_TYPE = "02";
    String ADD_READ = "00";
    /**文章归属于该帖的评论*/
    String COMMENT_FORPOST = "00";
    /**讨论归属于该帖的评论*/
    String COMMENT_FORDISCUSS = "01";
    /**对讨论归属于该帖的评论*/
    String COMMENT_INTERVED = "02";

    /**取消收藏*/
    String FORUMS_REMOVE_COLLRECT = "01";
    /**收藏*/
    String FORUMS_TO_COLLECT = "00";
    /**取消认可*/
    String FORUMS_REMOVE_ASSIST = "01";
    /**认可*/
    String FORUMS_TO_ASSIST = "00";


    /**全屏*/
    int APPBAR_EXPANDED = 1;
    /**收起*/
    int APPBAR_COLLAPSED = 2;
    /**中间*/
    int APPBAR_CENTER = 3;

    /**
     * The link detail presenter compares praiseStatus against these two values; only NOT_ASSIST
     * lets a praise request go out.
     */
    String HAS_ASSIST = "01";
    String NOT_ASSIST = "00";
    String COMMENT_POSTIVE = "01";
    String COMMENT_HOT = "00";

    /**
     * Here the negative flag is "02", not "00" as in the collect and praise pairs.
     */
    String HAS_CONCERN="01";
    String NOT_CONCERN="02";


    String TRANSFER_POSTID = "transfer_postid";
    String TRANSFER_TYPE = "transfer_type";
}
