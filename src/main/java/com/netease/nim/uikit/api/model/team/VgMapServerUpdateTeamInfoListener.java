package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

/**
 * 服务器刷新群信息监听
 */

public interface VgMapServerUpdateTeamInfoListener {

    /** 服务器更新群信息 */
    void updateTeamInfo(Team team);
}
