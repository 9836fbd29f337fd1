/*
 * Label row above a section; isTopic selects topic wording over dynamic wording.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：附近-话题动态-上方文字
 */

public class NearByGrayTextItem extends NearByItem {
    public boolean isTopic;//是否是话题显示，为true显示为话题，false显示的动态
    public boolean isDynamic;//是否是动态
}
