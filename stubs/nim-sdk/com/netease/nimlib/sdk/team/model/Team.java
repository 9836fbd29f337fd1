package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's Team: a team as the chat server reports it to the logged-in account
 * at the time of asking.
 */
public class Team implements Serializable {
    private final String id;
    private final String name;
    private final String icon;
    private final String introduce;
    private final String creator;
    private final String extServer;
    private final int memberCount;
    private final boolean myTeam;
    private final TeamInviteModeEnum inviteMode;
    private final TeamMessageNotifyTypeEnum notifyType;

    public Team(String id, String name, String icon, String introduce, String creator, String extServer,
                int memberCount, boolean myTeam, TeamInviteModeEnum inviteMode, TeamMessageNotifyTypeEnum notifyType) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.introduce = introduce;
        this.creator = creator;
        this.extServer = extServer;
        this.memberCount = memberCount;
        this.myTeam = myTeam;
        this.inviteMode = inviteMode;
        this.notifyType = notifyType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCreator() {
        return creator;
    }

    /** Extension JSON written by the app's own server. */
    public String getExtServer() {
        return extServer;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isMyTeam() {
        return myTeam;
    }

    public TeamInviteModeEnum getTeamInviteMode() {
        return inviteMode;
    }

    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return notifyType;
    }
}
