/*
 * Response container for the dynamics under a topic, together with the topic's details. It also
 * carries two single dynamics, topmap and othertopmap, kept apart from the list and using the same
 * item type.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicDetailItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NearByDynamicListBean extends BaseListBean {

    /**
     * 动态bean
     */
    public List<NearByDynamicItem> list;

    /**
     * 话题详情
     */
    public NearByTopicDetailItem map;


    public NearByDynamicItem topmap;
    public NearByDynamicItem othertopmap;
}
