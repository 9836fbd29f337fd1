/*
 * Response of the team-in-contacts check; isAddedContact is true only when type equals "00", so a
 * null or any other code reads as not added.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class TeamIsInContactBean extends BaseResponseBean{
    public static final String ADDED_CONTACT="00";
    public static final String NO_ADDED_CONTACT="01";

    public String type;//00已经收藏了，01未收藏

    public boolean isAddedContact(){
        return TextUtils.equals(type,ADDED_CONTACT);
    }
}
