package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM UIKit's team change observable: passes the SDK's team and member changes
 * on to the registered observers.
 */
public class TeamChangedObservable {

    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    public TeamChangedObservable() {
        TeamServiceObserver service = NIMClient.getService(TeamServiceObserver.class);
        service.observeTeamUpdate(new Observer<List<Team>>() {
            @Override
            public void onEvent(List<Team> teams) {
                for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
                    o.onUpdateTeams(teams);
                }
            }
        }, true);
        service.observeTeamRemove(new Observer<Team>() {
            @Override
            public void onEvent(Team team) {
                for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
                    o.onRemoveTeam(team);
                }
            }
        }, true);
        service.observeMemberUpdate(new Observer<List<TeamMember>>() {
            @Override
            public void onEvent(List<TeamMember> members) {
                for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
                    o.onUpdateTeamMember(members);
                }
            }
        }, true);
        service.observeMemberRemove(new Observer<List<TeamMember>>() {
            @Override
            public void onEvent(List<TeamMember> members) {
                for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
                    o.onRemoveTeamMember(members);
                }
            }
        }, true);
    }

    public void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        if (register) {
            if (!teamObservers.contains(observer)) {
                teamObservers.add(observer);
            }
        } else {
            teamObservers.remove(observer);
        }
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        if (register) {
            if (!memberObservers.contains(observer)) {
                memberObservers.add(observer);
            }
        } else {
            memberObservers.remove(observer);
        }
    }
}
