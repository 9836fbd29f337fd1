/*
 * Mutable model for one image or video item in the picker list. Its public fields are read by
 * UploadFileModelImpl, which overwrites the image paths in place after uploading.
 */
package com.brarerio.vgmap.vselected.data;

import com.brarerio.vgmap.vselected.constants.ItemType;

/**
 * @description : 图片和视频使用的数据模型
 */
public class ImageVideoData {

    /**
     * 条目类型
     *
     * @link ItemType
     */
    public @ItemType
    int type;

    /**
     * 原图的路径(可以是选取的本地文件，可以是网络图片的url)
     */
    public String imgPath;

    /**
     * 压缩的图片路径(仅能是本地文件路径，不可以是网络图片url)
     */
    public String imgCompressPath;

    /**
     * 视频路径(可以是本地路径，也可以是网络视频url)
     */
    public String videoPath;

    /**
     * 描述
     */
    public String describe;

    public ImageVideoData() {
    }

    public ImageVideoData(@ItemType int type) {
        this.type = type;
    }

    /**
     * Leaves type at its default 0, which equals ItemType.NORMAL. getExistedData uses this
     * constructor when it rebuilds items from stored strings.
     */
    public ImageVideoData(String imgPath, String imgCompressPath, String videoPath, String describe) {
        this.imgPath = imgPath;
        this.imgCompressPath = imgCompressPath;
        this.videoPath = videoPath;
        this.describe = describe;
    }
}
