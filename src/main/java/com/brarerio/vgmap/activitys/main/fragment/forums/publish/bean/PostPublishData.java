/*
 * Carries everything needed to publish one post through ForumsPublishModel: the text fields,
 * destination ids, the editor's content list and the JSON built from that list. The model changes
 * list items and postContentJson in place as uploads finish.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;

import java.io.Serializable;
import java.util.List;

/**
 *发送贴子的数据封装
 */
public class PostPublishData implements Serializable {

    /**
     * publishType takes one of these three values. makeUpPostJson routes on them and starts no
     * request for any other value.
     */
    public static final int FORUMS = 2;//发送贴子到论坛圈子
    public static final int MONTH_SELECTED = 3;//发送贴子到每月精选
    public static final int COURSE = 4;//发送贴子为图文课程

    //标题
    public String title;
    //文章描述
    public String content;
    //文章的图片视频文字描述列表(最终生成json);这里的内容只有:picUrl,type,videoUrl,desc,height,width 并且这些数据都是最终生成图片或者视频地址
    public String picJson;
    //贴子内容json
    public String postContentJson;
    //跳转链接
    public String outsideLink;
    //选中的圈子ID
    public String forumsId;
    //贴子的类型; 00:干货贴;01:生活贴
    public String postType;
    //文章的图片文字描述列表,先在本地上传,图片/视频列表
    public List<ContentItem> list;
    /**
     * handlePublishData checks isHasVideo before isHasImage. When isHasVideo is set, the image
     * upload still runs after the videos, so isHasImage need not also be true.
     */
    public boolean isHasImage;
    public boolean isHasVideo;
    //发布文章时,选定的地区id
    public String areaId;
    //发布的渠道,论坛,精选,课程
    public int publishType;


    //编辑的post的postId
    public String postId;
    public boolean hasLocalImage;
    public boolean hasLocalVideo;

    //n月份id
    public String stid;
    //n精选编辑传参
    public int rbiid;

    public String orgName;//全局搜索跳转论坛标签
    //圈子名称
    public String forumsName;
    //全局搜索页面传进来的type,用于跳转到所属tab,目前只用到该类型
    public String type;
}
