/*
 * Response container for a comment list request. It pairs the comment entries with the dynamic and
 * the topic information they belong to, and carries a separate mycom entry of the same comment
 * type as the list.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopTopicInfoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NearByCommentListBean extends BaseListBean {

    //显示在话题底部的动态
    public NearByDynamicItem map;
    public NearByCommentItem mycom;
    //复用评论bean
    public List<NearByCommentItem> list;

    public NearByTopTopicInfoItem topicmap;
}
