/*
 * Marker row for an empty list; it carries only the inherited viewType.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

public class NearByNoDataItem extends NearByItem {
    //没有数据类型
}
