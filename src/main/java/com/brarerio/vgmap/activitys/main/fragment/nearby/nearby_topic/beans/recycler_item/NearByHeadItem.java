/*
 * Topic header row with topic item count, new count and picture URL.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：话题头部Item
 */

public class NearByHeadItem extends NearByItem {
    public int topicItemCount;
    public int newCount;
    public String picsurl;
}
