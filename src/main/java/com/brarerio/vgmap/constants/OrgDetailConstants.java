/*
 * Collects constants used around organisation detail: argument keys, integer request and result
 * codes, a hint message, and many two-character status codes for certification, calls, visibility,
 * collections, sharing, following, list types and image templates. As members of an annotation
 * type they are implicitly public, static and final. The same text, mostly "00" and "01", stands
 * for different states across groups and even within one group. A code therefore has meaning only
 * next to the field it was written for.
 */
package com.brarerio.vgmap.constants;

public @interface OrgDetailConstants {
    /**
     * Keys from here to ARG_ADDV are argument names that sender and receiver must spell
     * identically. Some repeat keys in other types: "orgid" matches
     * OrgInteractConstants.ARG_ORGID, and "logo" and "rbiid" match OrgCodeType.
     */
    String ARG_ORGID = "orgid";
    String ARG_ORGNAME = "orgname";
    String ARG_ISCOMPANY = "arg_iscompany";
    String ARG_FROM = "vistor";//我的来访访客
    String ARG_NID = "nid";//类型机构Id和资讯id,招生id
    String ARG_IS_ENTRY = "is_entry";//来自招生
    String ARG_DYID = "arg_dyid";//来自动态页面
    String ARG_JOBBEAN = "arg_jobbean";
    String ARG_BEAN = "json_bean";
    String ARG_CATE = "arg_cate";
    String ARG_ENTRY_OR_INFO_BEAN = "beans";
    String ARG_LOGO_TITLE = "arg_title";
    String ARG_IS_POP_UP_SHARE = "arg_is_pop_up_share";
    /**
     * Paired with ARG_RESULT_CODE. The codes 11 and 10 differ from each other and from
     * COMMENT_REQUEST_CODE 20, COMMENT_RESULT_CODE 21 and REQ_ADD_COM 13, so each reply can be
     * matched to its request by code.
     */
    int ARG_REQUEST_CODE = 11;//跳转搜索页面数据请求
    int ARG_RESULT_CODE = 10;//搜索页面数据返回

    /**
     * 评论
     */
    String COMMENT_ATTETION = "attetion";
    String COMMENT_REMOVE_NEWCOMMENT = "remove_newComment";
    int COMMENT_REQUEST_CODE = 20;
    int COMMENT_RESULT_CODE = 21;
    String COMMENT_RESULT_KEY = "comment_sum";

    String ARG_REDBEAN = "arg_redbean";
    /**
     限制最多
     */
    int MAX_PRISE_ORG_COUNT = 7;
    /**
     轮播图粗
     */
    String ARG_CAROUSE_BEAN = "arg_carous_bean";

    String ARG_ORGINFO = "arg_orgindo";//机构信息
    String ARG_ORGBEAN_JSON = "arg_orgbean_json";//机构信息
    String ARG_SHAREURL = "shareurl";
    String ARG_PICDESCIBIDE = "picdescribe";
    String ARG_LOGO = "logo";
    String ARG_TITLE = "title";
    String ARG_URL = "url";
    String ARG_SUMMARY = "summary";
    String ARG_ADDV = "jiawei";
    String ARG_RBIID = "rbiid";//完善机构信息 跳过来的机构分类
    String ARG_RBINAME = "rbiname";//完善机构信息 跳过来的机构名字
    String ARG_FROM_SPLASH = "from_splash";//从splash页面跳过来的
    String ARG_ISFROM_PREVIEW = "from_preview";//从企业地图申请页面
    /**
     * IS_OSTATUS "00" and NO_OSTATUS "01" form one pair. ORG_CLASTATUS further down also holds
     * "01", so which meaning applies depends on the field being compared.
     */
    String IS_OSTATUS = "00";           //已认证
    String NO_OSTATUS = "01";           //机构未认证
    String ARG_FROMORG = "fromorg";//来自从宣传机构列表详情跳过来
    String ARG_FROM_MATE = "from_vgmate";//同行跳过来
    String ARG_IS_COLLECTION_LIST_INTENT = "arg_is_collection_list_intent";//来自收藏列表页面
    String ARG_IS_CONCERN_LIST_INTENT = "arg_is_concern_list_intent";//来自关注列表页面

    /**
     * SALE_DELETEORG, SALE_SHOW_STARTPICTURE, SHARE_ROLE_TYPE_ORG and NOT_NEW_GUARANTEE all hold
     * "00", so a value alone does not say which constant it stands for.
     */
    String SALE_DELETEORG = "00";   //机构被删除
    String SALE_SHOW_STARTPICTURE = "00";   //显示开机页
    String SHARE_ROLE_TYPE_ORG = "00";   //机构
    String SHARE_ROLE_TYPE_NORMAL = "01";   //普通人
    String SHARE_ROLE_TYPE_SALE = "02";   //销售人员
    String SHARE_ROLE_TYPE_VISTOR = "03";   //游客
    String SALE_NO_SHOW_STARTPICTURE = "01";   //不显示开机页
    String SALE_NO_SHOW_STARTPICTURE_GUOQI = "02";   //过期不显示开机页
    String IS_NEW_GUARANTEE = "01";   //新招生群
    String NOT_NEW_GUARANTEE = "00";   //不是招生群
    /**
     是
     */
    String CALL_YES = "00";
    /**
     否
     */
    String CALL_NO = "01";
    /**
     * Holds the same "01" as CALL_NO, so a test against IF_CALL also matches a value written as
     * CALL_NO.
     */
    String IF_CALL = "01";
    /**
     来电类型
     */
    String CALL_TYPE_NORMAL = "00";
    String CALL_TYPE_VISTOR = "01";
    String CALL_TYPE_SALE = "02";
    /**
     是否可以来电
     */
    String FLG_CAN_CALL = "00";
    String FLG_NOTCAN_CALL = "01";
    /**
     显示与隐藏
     00-显示
     01-隐藏
     */
    String HIDEN_NO = "00";
    String HIDEN_YES = "01";
    /**
     仅显示该租户的机构信息
     */
    String TEST_ORG = "01";
    /**
     * FLG_ADDV "02" sits beside FLG_MY_ORG "00" and FLG_OTHER_ORG "01". TEST_ORG also holds "01",
     * so it cannot be told apart from FLG_OTHER_ORG by value.
     */
    String FLG_ADDV = "02";
    String FLG_MY_ORG = "00";
    String FLG_OTHER_ORG = "01";
    String FLG_MY_NORMAL = "00";
    String FLG_OTHER_NORMAL = "01";
    /**
     是否可以认领
     00-是
     01-不是
     */
    String FLG_CAN_CALIM = "00";
    String FLG_NOTCAN_CALIM = "01";
    /**
     * Holds "14", the same text as ORG_ISCLAIM further down. The organisation status codes "11",
     * "14", "15" and "16" do not overlap the two-character flags that start at "00".
     */
    String IDENTIYING_CLAIM = "14";
    /**
     去逛一逛跳转地图的rbiid
     */
    String GO_MAP_RBIID = "go_map_rbiid";
    String GO_MAP_ORGID = "go_map_orgid";
    String GO_MAP_PHONE = "go_map_phone";
    String GO_MAP_FLG = "go_map_flg";
    String GO_MAP_ONAME = "go_map_oname";
    /**
     发表类型是分享
     */
    String PARAMS_SHARE = "01";
    String PARAMS_READ = "00";
    String MESSAGETYPE_YES = "00";
    String MESSAGETYPE_NO = "01";
    /**
     * 已认证
     */
    String ORG_CLASTATUS = "01";
    /**
     * 是最大机构枚举判断条件
     */
    String ORG_MAX_COUNT = "org_maxcount";
    /**
     * 机构是否是删除状态
     */
    String ORG_IS_DELETEING = "01";

    /**
     * 是否是测试机构
     */
    String IS_HUBAO = "01";
    /**
     * post无图
     */
    String POST_NOIMG = "03";
    /**
     * post单图
     */
    String POST_SINGLEIMG = "01";
    /**
     * post大图
     */
    String POST_BIGIMG = "00";
    /**
     * post多图
     */
    String POST_THREEIMG = "02";
    /**
     * post回答多图
     */
    String POST_HASIMG = "04";
    /**
     * 收藏
     */
    String COLLECT_POST = "00";
    /**
     * Collection category codes run "00" to "08", then "10", with COLLECT_MONTH_TYPE "11" and
     * COLLECT_COURSE_TYPE "12"; no "09" constant is declared. COLLECT_ASKANSWER, COLLECT_IMGTEX,
     * COLLECT_MONTH_POST and COLLECT_MONTH_LINK reuse "01" and "02", the same text as COLLECT_ORG
     * and COLLECT_INFO.
     */
    String COLLECT_ORG = "01";
    String COLLECT_INFO = "02";
    String COLLECT_SHARE = "03";
    String COLLECT_REVIEW = "04";
    String COLLECT_CALL = "05";
    String COLLECT_RECOMMEND = "06";
    String COLLECT_NEARBY_TOPIC = "07";
    String COLLECT_NEARBY_TREND = "08";
    String COLLECT_FORUMS_TYPE = "10";
    String COLLECT_ASKANSWER = "02";
    String COLLECT_IMGTEX= "01";
    String COLLECT_MONTH_POST = "01";
    String COLLECT_MONTH_LINK = "02";
    /**
     长图文
     */
    String COLLECT_MONTH_TYPE = "11";
    /**
     * 收藏类型
     * 00-机构动态图片,  01-机构动态视频,  02-机构资讯,  03-分享（投票信息）,  04-机构评论,  05-来电,  06-异地推荐（高端定制）,  07-附近话题,  08-机构资讯（圈互信息）, 09-全部, 10-论坛动态, 11-按月精选, 12-好课分享
     */
    String COLLECT_IMAGE = "00";
    /**
     * COLLECT_IMAGE "00" and COLLECT_VIDEO "01" repeat the text of COLLECT_POST and COLLECT_ORG.
     * The course sub-types below reuse "00" to "02" under COLLECT_COURSE_TYPE "12".
     */
    String COLLECT_VIDEO = "01";
    //视频
    String COLLECT_COURSE_LOCAL = "01";
    String COLLECT_COURSE_POST = "00";
    String COLLECT_COURSE_LINK="02";
    String COLLECT_COURSE_TYPE="12";
    /**
     * 收藏是否被删除
     * 00-正常,  01-被删除
     */
    String COLLECT_NODELETED = "00";
    String COLLECT_ISDELETE = "01";
    String ISFROME_CALL = "call";
    /**
     * 校园行收藏还有是否可见 为0字段
     */
    String IS_CHAIN = "00";
    String NO_CHAIN = "01";


    /**
     * 分享实际是分享到
     */
    String SHARE_COMFROM_WECHAT = "00";
    String SHARE_COMFROM_PYQ = "01";
    String SHARE_COMFROM_QZONE = "02";
    String SHARE_COMFROM_QQ = "03";
    String SHARE_COMFROM_WEIBO = "04";

    /**
     * 关注或收藏
     */
    String NO_CONCERN = "01";
    /**
     * Here IS_CONCERN is "00" and NO_CONCERN "01", the reverse of OrgInfoOrEntryDetailConstants,
     * where IS_CONCERN is "01". A value must be checked with the constant from the type that
     * defines its field.
     */
    String IS_CONCERN = "00";
    String CONCERN_FG = "00";
    String INFO_FG = "01";
    String ENTRY_FG = "02";

    /**
     * 首页列表类型
     */
    String MAIN_INFO_TYPE = "00";
    /**
     * Home list types are strings "00" to "03", a separate scheme from the integer view types in
     * MainNewsAttentionConstants.
     */
    String MAIN_ENTRY_TYPE = "01";
    String MAIN_ASSEMBLE_TYPE = "02";
    String MAIN_EVERYDAY_TYPE = "03";

    /**
     * 机构 是否已被认领
     */
    String ORG_ISCLAIM = "14";
    /**
     * 机构 身份验证中
     */
    String ORG_REGISTERING = "11";
    /**
     * 机构 认证被拒绝
     */
    String ORG_ISREFUSED = "16";
    /**
     * 机构 可删除
     */
    String ORG_DELETORG = "01";
    /**
     * 机构 已认证
     */
    String ORG_ISADDV = "15";
    /**
     * 机构资料正在删除
     */
    String ORG_HAS_DELETE_HINT = "您查询的机构已删除";
    /**
     * 机构信息模板  0-显示三张照片 1-显示大图 2-显示一张图
     */
    int ORG_INFO_THREE_IMG = 0;
    /**
     * Template ints 0 to 5 are a separate numbering from the 0 to 7 in MainNewsAttentionConstants.
     * The same number names different layouts there: 2 is single image here but big image there.
     */
    int ORG_INFO_BIG_IMG = 1;
    int ORG_INFO_SINGLE_IMG = 2;
    int ORG_ENTRY_BIG = 3;
    int ORG_ENTRT_NORMAL = 4;
    int ORG_ASSEMBLE = 5;

    /**
     * 机构图片
     */
    String ORG_IMAGE_PATH = "org_imagepath";
    String ORG_IMAGE_WIDTH = "org_image_width";
    String ORG_IMAGE_HEIGHT = "org_image_height";
    String ORG_IMAGE_RIGHTTOP = "org_bigimage_right";
    String ORG_ISSHOW_RIGHTTOPICO = "org_showtopico";
    String ORG_ISCOMPANY = "org_iscompany";
    String ORG_ISFROM_STREET = "org_isfrom_street";


    /**
     * 是合作用户
     */
    String COOPERATE_YES = "00";
    /**
     * 非合作用户
     */
    String COOPERATE_NO = "01";

    /**
     * 用户信息页面，是否显示普通访客留资按钮
     */

    /**
     * 是
     */
    String FLAG_ENTRY = "01";
    /**统一更新IMGURL*/
    String COLLECT_SHOWIMG = "put_collect_imgurl";
    /**
     * The key text mixes upper and lower case, and keys match only with exact case.
     */
    String COLLECT_NEEDVIDEO = "put_COLLECT_needvideo";

    /**
     * 否   资讯咨询页面
     */
    String FLAG_CONSULT = "00";

    /**
     * 开会员
     */
    String ARG_ISMAIN_ORG = "01";
    /**
     * 是否新建动态
     * 00新建的趋势
     * 01 话题
     */
    String TREND_NORMAL="00";
    String TREND_TOPIC="01";
    String TREND_ONLY_TOPIC="02";
    /**
     * 登录退出能否刷新动态
     */
    String CANA_ERFERSH = "can_refresh";
    /**
     * 是否已注销
     */
    String LOG_OFF_NO = "00";
    String LOG_OFF_YES = "01";

    /**
     * 从其他页面进入
     */
    String ISFROM_lOGIN = "login";
    /**
     * The two keys differ, "ismyorg" and "myorg", so sender and receiver must use the same
     * constant.
     */
    String ARG_ISMYORG = "ismyorg";
    String ARG_ISMYORGS = "myorg";
    /**
     * 信息隐藏 fg
     */
    String INFORMATION_HIDE_FLG = "01";
    /**
     * 跳过按钮隐藏 为登录过来
     */
    String SKIPT = "skipt";
    /**
     * 信息数量和来电数量
     */
    String INFOS_COUNTS = "info_counts";
    String INFOS_CALL = "info_calls";

    /**
     * 只露出下一页
     */
    String NEXT = "next";
    /**
     * 只露出上一页
     */
    String BEFORE_FG= "before";
    /**
     * 去编辑栏目
     */
    int REQ_ADD_COM=13;
    /**
     * 机构信息分享版
     */
    String ARG_FROM_DY="arg_from_dy";
    /**
     * 机构简介 redbean
     */
    String ARG_STANGER_USER="00";
    String ARG_STANGER_PASS="01";
    /**
     * 优惠券调用高清限免接口需要
     */
    String CHOOSR_LOW_IMAGE="choose_low_image";
    String CHOOSE_NORMAL_IMAGE="choose_normal_image";
    /**
     * 查看机构时间的存储key
     */
    String SPKEY_TIME = "look_org_time";
}
