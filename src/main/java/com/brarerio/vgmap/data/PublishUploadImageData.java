/*
 * Holds one image or video chosen for publishing: the original path, a compressed URL, an optional
 * video path and a default flag.
 */
package com.brarerio.vgmap.data;

public class PublishUploadImageData {
    public String imgCompressUrl;//压缩路径
    public String imgPath;//原始路径
    public String videoPath;//视频地址
    public boolean isDefault;

    /**
     * Each constructor sets only its own subset of fields; the rest stay null, or false for
     * isDefault.
     */
    public PublishUploadImageData(){

    }

    public PublishUploadImageData(String imgPath, boolean isDefault) {
        this.imgPath = imgPath;
        this.isDefault = isDefault;
    }

    public PublishUploadImageData(String imgPath, String imgCompressUrl, boolean isDefault) {
        this.imgPath = imgPath;
        this.imgCompressUrl = imgCompressUrl;
        this.isDefault = isDefault;
    }

    public PublishUploadImageData(String imgPath, String imgCompressUrl, String videoPath) {
        this.imgPath = imgPath;
        this.imgCompressUrl = imgCompressUrl;
        this.videoPath = videoPath;
    }
}
