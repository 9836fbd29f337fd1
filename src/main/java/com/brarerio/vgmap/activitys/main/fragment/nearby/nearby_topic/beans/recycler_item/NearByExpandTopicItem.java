/*
 * Row that toggles a topic list between expanded, collapsed and loading, with status holding one
 * of the three codes below.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：附近-展开收起话题话题数据
 */

public class NearByExpandTopicItem extends NearByItem {
    public static final String EXPAND = "00";
    public static final String PACK_UP = "01";
    public static final String LOADING = "02";
    public String status;//状态：展开、收起、加载中

    public boolean isWillAddRemainderTopicList;//是否需要在下面插入兄弟话题列表
   public boolean isShowRightSmallPackUpBtn;//是否需要显示右侧的收起的小箭头

}
