/*
 * Copies one joined-team entry into the list-item shape that the IM team lists display, converting
 * the member count from text to a number.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list.mapper;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.mapper.Mapper;

public class IMTeamListMapper implements Mapper<UserSpaceInfoBean.JoinTeamsBean,NearByIMListBean.Item> {
    @Override
    public NearByIMListBean.Item transform(UserSpaceInfoBean.JoinTeamsBean bean) {
        NearByIMListBean.Item item=new NearByIMListBean.Item();
        item.icon=bean.icon;
        item.tname=bean.teamName;
        // An empty or null peopleNum gives 0, and "12" gives 12. Non-numeric text makes
        // Integer.valueOf throw NumberFormatException.
        item.membernum=TextUtils.isEmpty(bean.peopleNum) ? 0 : Integer.valueOf(bean.peopleNum);
        item.tid=bean.tid;
        item.teamType=bean.teamType;
        item.address=bean.address;
        item.iconColour=bean.iconColour;
        item.isRecommendTeam=bean.isRecommendTeam;
        return item;
    }
}
