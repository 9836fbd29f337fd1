package com.netease.nimlib.sdk.team;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM SDK's TeamServiceObserver: tells observers of team and member changes made
 * through the in-memory TeamService.
 */
public class TeamServiceObserver {

    private static final List<Observer<List<Team>>> TEAM_UPDATE = new ArrayList<>();
    private static final List<Observer<Team>> TEAM_REMOVE = new ArrayList<>();
    private static final List<Observer<List<TeamMember>>> MEMBER_UPDATE = new ArrayList<>();
    private static final List<Observer<List<TeamMember>>> MEMBER_REMOVE = new ArrayList<>();

    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        register(TEAM_UPDATE, observer, register);
    }

    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        register(TEAM_REMOVE, observer, register);
    }

    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        register(MEMBER_UPDATE, observer, register);
    }

    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        register(MEMBER_REMOVE, observer, register);
    }

    static void notifyTeamUpdate(List<Team> teams) {
        notify(TEAM_UPDATE, teams);
    }

    static void notifyTeamRemove(Team team) {
        notify(TEAM_REMOVE, team);
    }

    static void notifyMemberUpdate(List<TeamMember> members) {
        notify(MEMBER_UPDATE, members);
    }

    static void notifyMemberRemove(List<TeamMember> members) {
        notify(MEMBER_REMOVE, members);
    }

    private static <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    private static <T> void notify(final List<Observer<T>> list, final T event) {
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : new ArrayList<>(list)) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
