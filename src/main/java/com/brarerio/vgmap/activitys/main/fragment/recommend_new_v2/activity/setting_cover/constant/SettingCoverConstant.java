/*
 * Holds shared timing, layout and marker constants for the cover screens as implicitly static
 * final members; LOADING_STR is the placeholder path that setImageCover ignores.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.constant;

public @interface SettingCoverConstant {
    //视频时间分割区间，毫秒为单位，这里是10秒一个分割
    int VIDEO_TIME_SPLIT = 10000;
    //图片间隔几秒，毫秒
    int VIDEO_COVER_INTERVAL_TIME = 2500;
    //最小间隔，毫秒
    int VIDEO_COVER_MIN_INTERVAL_TIME = 1000;
    //Adapter的三种样式
    int VIEW_TYPE_DATA = 1;
    int VIEW_TYPE_LOADING = 2;
    int VIEW_TYPE_NULL = 3;
    //Frames数量
    int SHOW_FRAMES_NUMBER = 4;
    //每行的本地上传数
    int LOCAL_UPLOAD_GRID_NUMBER = 4;
    //加载中
    String LOADING_STR = "loading_view";
}
