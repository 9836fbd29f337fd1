/*
 * One reply row under a comment, with replier and replied-to names and ids; needTopGrayLine lets
 * the row draw a separator above it.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：附近-话题动态评论回复
 */

public class NearByReplyItem extends NearByItem {
    public int coid;
    public String comtype;  //00：评论 跟评论是同一个id   01：编号，跟机构id是同一个id
    public String repeduname;//被回复的人的姓名
    public String repuname;//回复的人的名字
    public String content;
    public String createtime;
    public String repuid;  //回复人的id
    public String ndyid;  //评论id

    public boolean needTopGrayLine;

}
