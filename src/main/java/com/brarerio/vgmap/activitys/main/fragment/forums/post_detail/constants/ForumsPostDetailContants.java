/*
 * Holds the shared codes for the post-detail screens: Intent and Bundle keys, content-type codes,
 * and request and status codes. Because it is an annotation type, every member is implicitly
 * public static final, and callers use it only as a namespace.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.constants;

public @interface ForumsPostDetailContants {


    String FORUMS_POST_ITEM_BEAN = "forumspost_item_bean";

    String ARG_POSTID = "arg_postid";
    String ARG_COMMID = "arg_commid";
    String ARG_COID = "arg_coid";
    String ARG_ORIGNAL = "arg_orignal";
    String ARG_LORDID = "arg_lordid";

    //帖子内容类型：type=00(纯文字)type= 01(图片视频)
    String TYPE_CONTENT = "00";
    String TYPE_IMAGEVIDEO = "01";

    /**
     * Several groups reuse the values "00", "01" and "02", so a value means something only when
     * compared against the field of its own group.
     */
    String JSON_PIC_TYPE = "00";
    String JSON_VIDEO_TYPE = "01";
    String JSON_LINL_TYPE = "02";

    //顶部标志，是文本还是文本＋图片
    String ONLY_TEXT = "00";
    String IMG_VIDEO = "01";


    String COMMENT_HOT = "00";
    String COMMENT_POSTIVE = "01";
    String COMMENT_INTERVED = "02";

    String COMMENT_FORPOST = "00";//对应文章的接口
    String COMMENT_FORDISCUSS = "01";//对应评论的接口

    String SEE_ALL = "00";
    String SEE_ONLY_LORD = "01";
    //是否关注过(01已关注)
    String HAS_CONCERN = "01";
    String NOT_CONCERN = "02";

    String HAS_ASSIST = "01";
    String NOT_ASSIST = "00";

    //删除权限(00:可删)
    String DELETE_CAN = "00";

    String FORUMS_TO_COLLECT = "00";
    String FORUMS_REMOVE_COLLRECT = "01";
    String FORUMS_TO_ASSIST = "00";
    String FORUMS_REMOVE_ASSIST = "01";

    //首页列表是否收藏
    String HAS_COLLECT = "01";
    String NOT_COLLECT = "00";

    String ARG_COMMENT_CLICK = "arg_comment_click";

    String ARG_COMMENTID = "arg_commentId";
    String ARG_COMMENT_COUNT = "arg_commentCount";

    int APPBAR_EXPANDED = 1;
    int APPBAR_COLLAPSED = 2;
    //显示中间状态
    int APPBAR_CENTER = 3;
    String ADD_READ = "00";
}
