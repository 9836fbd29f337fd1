/*
 * Common parent of the nearby-people list rows; each row carries a viewType integer.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item;

public class NearByPeopleBaseItem {
    // 用来区分此item是哪个布局,需要选取某些布局时需用到
    public int viewType;
}
