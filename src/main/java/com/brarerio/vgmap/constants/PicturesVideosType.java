/*
 * Collects request codes, button-state codes, the picture limit and the string keys used to pass
 * picture, description and video data between screens; fields in an annotation type are implicitly
 * public static final and are inlined where they are used.
 */
package com.brarerio.vgmap.constants;

public @interface PicturesVideosType {

    //点击了添加图片(0)或者是已经有的图片被选中(1)，预览并且编辑描述
    //点击了添按钮，在线选择视频(2)或者是选择本地视频(3)
    //点击了添加按钮，图片数量小于9,重新设置标题(109)
    //正在编辑(4)/可以插入(5)/不能插入(6)

    int REQ_DESC = 1;
    int REQ_ONLINE_VIDEO = 2;
    int REQ_LOCAL_VIDEO = 3;

    int MAX_PIC_COUNT = 9;//本地图片
    int REQ_STORE_DESC = 109;//重新设置标题


    int BUTTON_INVALID = 4;
    int BUTTON_VALID = 5;
    int BUTTON_INSERTED = 6;



    /**
     * The ARG_ keys carry input in and the RESULT_ keys below name returned values, so sender and
     * receiver must use the same constant.
     */
    String ARG_PIC_URLS = "arg_pic_urls";
    String ARG_PIC_SURLS = "arg_pic_surls";
    String ARG_PIC_DESCS = "arg_pic_descs";
    String ARG_TITLE = "arg_title";
    String ARG_VIDEO_URLS = "arg_video_urls";
    String ARG_IS_STU = "edit_stu";
    String ARG_DATA = "arg_data";

    String VIDEO_URL = "video";
    String IMG_PATH = "image";

    String RESULT_IMG_FILE_PATH = "result_path";
    String RESULT_IMG_SFILE_PATH = "result_spath";
    String RESULT_IMG_DESC = "result_desc";
    String RESULT_TEXT = "result_text";
    String RESULT_VIDEO_FILE_PATH = "result_path_v";
}
