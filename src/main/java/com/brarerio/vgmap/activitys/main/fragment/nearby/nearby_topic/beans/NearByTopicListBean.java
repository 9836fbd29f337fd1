/*
 * Response container whose list holds NearByTopicItem entries, the item type that TopicViewHolder
 * renders.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NearByTopicListBean extends BaseListBean {

    public List<NearByTopicItem> list;
}
