package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：附近-话题动态-中间的灰色块。添加该item后，后面相邻的item都不需要加灰色的线
 */

public class NearByGrayColorItem extends NearByItem {
}
