/*
 * Base of the feed row beans; viewType picks each row's layout.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：附近Item
 */

public class NearByItem {
    public int viewType;//view的type
}
