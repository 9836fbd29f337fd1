package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item;

/**
 * 灰色的线条
 */
public class GrayLineItem extends NearByPeopleBaseItem {
}
