package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item;

/**
 * Describe:更换匿名头像和昵称时显示的布局
 */
public class ChangeAnonymousInfoItem extends NearByPeopleBaseItem {
}
