package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：附近-话题动态，页面话题下面评论没有任何数据的空白页
 */

public class NearByCommentNoDataItem extends NearByItem {
}
