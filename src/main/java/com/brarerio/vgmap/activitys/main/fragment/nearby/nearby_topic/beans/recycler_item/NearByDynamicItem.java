/*
 * Carries one dynamic post for the nearby topic feed: author, text, pictures, video, location,
 * comment preview, and like, share and favorite counts. It also carries display flags that tell a
 * row whether to draw lines or extra labels. It extends NearByItem so it can sit in the same mixed
 * list as comments and topics.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

import android.text.TextUtils;

import java.util.List;

/**
 * 描述：附近-话题动态，动态
 */

public class NearByDynamicItem extends NearByItem {
    public String ndyid;
    public String uname;
    public String content;
    public String picurl;
    public String picsurl;
    public String upicurl;
    public String upicsurl;
    public String topicid;
    public String createtime;
    public String type;
    public int comcnt;
    public List<CommentBean> comlist;
    public String video;//视频链接
    public String viddesc;//视频描述
    public String picdesc;//图片描述
    public String favsta;  //是否被收藏 00：没收藏  01：收藏
    public String tid;
    public String accid;
    public String gps;
    public String createuid;
    public double distance;
    public String topicflg;

    public List<String> picList;
    public List<String> picCompressList;

    public String lat1;
    public String lng1;

    public String lat2;
    public String lng2;

    public String delflg;//删除的标识
    public String readnum;//阅读量
    public String ndycnt;//动态总数

    public String lname;//昵称
    //是否点赞了
    public String likesta;
    //点赞人数
    public int likecnt;
    //分享人数
    public int sharenum;

    public boolean needBottomGrayLine;//是否需要底部的灰色线
    public boolean isToppingDynamic; //朋友圈点赞二级界面，头部置顶view用的
    public boolean isHotDynamic;  //是否是热门动态，朋友圈增加收藏标签为用，朋友圈其他页面不用
    public boolean isRealtimeDynamic;  //是否是实时，朋友圈增加收藏标签为用，朋友圈其他页面不用
    public boolean isShowAllText;//是否显示所有的文本,朋友圈收藏需要
    public boolean noNeedGrayLine;

    /**
     * Preview entry of one comment, name and text only, held in comlist.
     */
    public static class CommentBean{
        public String comuname;//名称
        public String comcontent;//内容
    }

    /**
     * Liked only when likesta equals "01"; null gives false.
     */
    public boolean isHasPraise(){
        return TextUtils.equals(likesta,"01");
    }

    /**
     * Collected only when favsta equals "01", matching the 00/01 codes on the field.
     */
    public boolean isCollected(){
        return TextUtils.equals(favsta,"01");
    }
}
