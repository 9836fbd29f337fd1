/*
 * Carries the PeopleInfoItem rows of the nearby people list, adding a list field to what
 * BaseListBean already holds.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.PeopleInfoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NearByPeopleListBean extends BaseListBean {
    public List<PeopleInfoItem> list;
}
