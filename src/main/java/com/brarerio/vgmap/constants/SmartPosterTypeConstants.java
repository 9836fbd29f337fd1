/*
 * Collects the argument keys, poster-type codes and integer request codes used when editing
 * template posters. Type codes are two-digit strings, so they must be compared with equals rather
 * than ==, and each is meaningful only within its own group.
 */
package com.brarerio.vgmap.constants;

public @interface SmartPosterTypeConstants {

    String TIME_CANEDIT = "arg_canedit_time";
    String TITLE_CANEDIT = "arg_canedit_title";
    String PIC_CANEDIT = "arg_canedit_pic";
    String CONTENT_CANEDIT = "arg_canedit_content";

    String ARG_TITLE = "arg_title";
    String ARG_NOTICE_TITLE = "arg_title";//资讯海报标题
    String ARG_NOTICE_CONTENT = "arg_content";//资讯海报内容
    String ARG_POST_DETAIL_JSON = "arg_post_detail_json";//海报的初始json
    String ARG_SMART_POST_JSON = "arg_smart_post_json";//工具的初始json
    String ARG_TITLES = "arg_titles";
    String ARG_PICSURL = "arg_picsurl";
    String ARG_PICURL = "arg_picurl";
    String ARG_FID = "arg_fid";
    String ARG_RBIID = "arg_rbiid";
    String ARG_TYPE = "arg_type";
    String ARG_POSTER_ID = "arg_poster_id";



    String CANT_EDIT = "00";

    //获取内容缺省描述的标签
    String DEFAULT_TIME="arg_mdefault_time";
    String DEFAULT_PICURL="arg_mdefault_pic";


    String HAPPY_TYPE = "03";//开心模式
    String KNOW_SMALL = "02";//知小蛙
    String MOODS_WORDS = "07";//心情文字
    String MOOD_PAINTING = "09";//手绘心情

    String DOUBLE_ELEVEN = "10";//工具海报双十一
    String NOTICE_POSTER = "03";//工具海报-资讯海报
    String DOUBLE_ELEVEN_PINK = "06";//粉色双十一
    String DOUBLE_ELEVEN_PURPLE = "07";//紫色双十一
    String DOUBLE_ELEVEN_ORANGE = "08";//橙色双十一
    String HAPPY_REPORT = "06";//开心系列成绩单

    String MOOD_TYPE_TWO = "04";
    String MOOD_TYPE_ONE = "05";

    /**
     * These three are argument keys, not the scale or counts themselves.
     */
    String PIC_SCALE = "arg_scale";//海报的比例

    String TITLE_COUNT = "arg_title_count";
    String CONTENT_COUNT = "argg_content_count";

    String ARG_ORGID="arg_orgid";

    /**
     * These are hex literals: REQ_EDIT is 10, RES_EDIT is 11 and REQ_CROP is 19, so they stay
     * distinct from one another as request and result codes.
     */
    int REQ_EDIT = 0xa;
    int RES_EDIT = 0xb;

    int REQ_CROP = 0x13;
}
