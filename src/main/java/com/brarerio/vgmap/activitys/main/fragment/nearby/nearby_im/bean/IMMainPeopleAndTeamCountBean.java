/*
 * Response bean that carries a people count and a group count.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class IMMainPeopleAndTeamCountBean extends BaseResponseBean {

    public int peopleNum;
    public int groupsNum;

}
