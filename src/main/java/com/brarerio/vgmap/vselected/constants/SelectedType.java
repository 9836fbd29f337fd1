package com.brarerio.vgmap.vselected.constants;

/**
 * @description : 上传图片的类型
 */
public @interface SelectedType {

    /**
     * 上传图片
     */
    int IMAGE = 11;

    /**
     * 上传图片和视频
     */
    int IMAGE_VIDEO = 12;

    /**
     * 链接网络图片和视频
     */
    int IMAGE_VIDEO_LINK = 13;
}
