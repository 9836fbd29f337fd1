package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.model;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.bean.TeamIsInContactBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * Both calls report through the callback asynchronously, and the current IM account is attached by
 * the implementation, not passed by callers.
 */
public interface ITeamSpaceModel {
    /**
     * 讲IM群组加入通讯录
     * @param addImTeamId
     * @param type
     * @param teamType
     * @param callback
     */
    void addTeamToContact(String addImTeamId, String type, String teamType,
                          BaseCallback<BaseResponseBean> callback);

    /**
     * 群组是否已经在通讯录中
     * @param teamId
     * @param callback
     */
    void judgeTeamIsInContact(String teamId, BaseCallback<TeamIsInContactBean> callback);

}
