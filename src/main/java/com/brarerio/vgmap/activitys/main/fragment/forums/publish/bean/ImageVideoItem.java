/*
 * Describes one picture, video or link inside a post. It keeps the local file paths used for
 * upload, and the remote addresses and sizes that are filled in once the upload finishes. type
 * holds one of the three codes below, and the is* checks compare against them.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *
 * 保存文章图片文字描述
 */
public class ImageVideoItem implements Serializable {
    public static final String TYPE_IMAGE = "00";
    public static final String TYPE_VIDEO = "01";
    public static final String TYPE_LINK = "02";
    public String type;//图片类型:00-图片;01-视频;02-链接
    public String picUrl;//图片地址
    public String linkUrl;//链接地址
    public String picCompressUrl;//压缩图地址
    public String videoUrl;//视频地址
    public String desc;//文字描述
    //本地的视频媒体地址
    public String localVideoPath;
    //本地的图片地址
    public String localImagePath;
    public int width;//图片或者视频的原始宽度
    public int height;//图片或者视频的原始高度


    /**
     * TextUtils.equals is null-safe, so a null type makes all three checks return false instead of
     * throwing.
     */
    public boolean isImage(){
        return TextUtils.equals(type,TYPE_IMAGE);
    }

    public boolean isVideo(){
        return TextUtils.equals(type,TYPE_VIDEO);
    }

    public boolean isLink(){
        return TextUtils.equals(type,TYPE_LINK);
    }
}
