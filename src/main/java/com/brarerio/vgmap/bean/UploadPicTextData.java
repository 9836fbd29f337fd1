/*
 * Serializable carrier for a post being published, recording its upload kind, post kind, target
 * area and forum, and its content pieces. Each boolean check compares a field with a string
 * constant through the null-safe TextUtils.equals, so a null uploadType makes every check false.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UploadPicTextData implements Serializable {

    //纯视频文本
    public final static String ALL_LOCAL_VIDEO = "00";
    //外链文章
    public final static String HTTP_VIDEO = "01";
    //纯图片文本
    public final static String ALL_IMAGE = "02";


    /**
     * Holds the same value as HTTP_VIDEO; the two are told apart only by which field they are
     * compared against.
     */
    public final static String IMAGE_TEXT_TYPE = "01";

    //帖子
    public final static String POST_TYPE = "00";
    //提问
    public final static String ASK_ANSWER = "02";

    public String uploadType;
    public String postType;
    public List<ForumsPublishPicJson> mUploadList;
    public String title;
    public String areaId;
    public String forumsId;
    public String forumsName;
    public String orgid;
    public String content;
    public String type;
    public String picJson;
    public String postContentJson;


    public boolean isAllImage(){
        return TextUtils.equals(uploadType,ALL_IMAGE);
    }

    //纯视频
    public boolean isAllVideo(){
        return TextUtils.equals(uploadType,ALL_LOCAL_VIDEO);
    }

    //视频连接
    public boolean isAllLink(){
        return TextUtils.equals(uploadType,HTTP_VIDEO);
    }

    /**
     * True only when both areaId and forumsId are null or empty; either one being set makes it
     * false.
     */
    public boolean noForumsRelete(){
        return TextUtils.isEmpty(areaId)&&TextUtils.isEmpty(forumsId);
    }
}
