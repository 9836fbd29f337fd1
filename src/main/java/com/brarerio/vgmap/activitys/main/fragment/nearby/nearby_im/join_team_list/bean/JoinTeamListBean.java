/*
 * Server page for the joined-teams request: a team count and the team entries to display.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list.bean;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class JoinTeamListBean extends BaseListBean{
    public int JoinTeamCount;
    /**
     * Null or empty here ends paging.
     */
    public List<UserSpaceInfoBean.JoinTeamsBean> AllAttention;
}
