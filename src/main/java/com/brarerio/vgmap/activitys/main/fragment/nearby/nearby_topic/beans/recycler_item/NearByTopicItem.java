/*
 * One topic entry in the nearby list with location bounds, address parts, counts and display
 * flags. isTemp marks a temporary topic whose create click opens a dialog, and isHotTopic marks a
 * hot topic.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：话题
 */

public class NearByTopicItem extends NearByItem {
    public String topicid;
    public String uid;
    public String content;
    public String picurl;
    public String createtime;
    public int ndycnt;
    public int readnum;
    public String picsurl;
    public String delflg;  //删除的标识，
    public String gps;
    public String lat1;
    public String lng1;
    public String lat2;
    public String lng2;
    public String lname;
    public String showtype;//类型注意再分类

    public String province;//省
    public String city;//市
    public String district;//区县
    public String dcontent;//地址

    public double distance;//距离

    public boolean isTemp;//是否需要临时添加的话题，是的话，点击创建话题时，弹出Dialog

    public boolean noNeedGrayLine;//是否不需要灰色的item。

    public boolean isHotTopic; //是否是热门的话题
}
