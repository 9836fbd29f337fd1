package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's TeamMember: one account in a team, its role and its nickname there.
 */
public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final TeamMemberType type;
    private final String teamNick;
    private final long joinTime;

    public TeamMember(String tid, String account, TeamMemberType type, String teamNick, long joinTime) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.joinTime = joinTime;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
