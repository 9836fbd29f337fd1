package com.netease.nimlib.sdk.team;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NIM SDK's TeamService over the in-memory chat server. Teams are made by the
 * app's own server, which is not here, so a team id the app asks for is taken as an existing team
 * that anyone may join (no name, creator or extension data until they are set). Members, their
 * nicknames and mute settings are kept per team. Codes: 1000 not logged in, 804 not a member,
 * 809 already a member.
 */
public class TeamService {

    private static class TeamRecord {
        final String id;
        String name = "";
        String icon;
        String introduce;
        String creator = "";
        String extServer = "{}";
        final LinkedHashMap<String, TeamMember> members = new LinkedHashMap<>();
        final Map<String, TeamMessageNotifyTypeEnum> notifyTypes = new HashMap<>();

        TeamRecord(String id) {
            this.id = id;
        }
    }

    private final Map<String, TeamRecord> teams = new LinkedHashMap<>();

    /**
     * The postscript is never read, and any logged-in account that is not yet a member joins at
     * once as a Normal member; in the NIM SDK the outcome depends on the team's verify setting, so
     * a join can be refused or left waiting for a manager's approval.
     */
    public InvocationFuture<Team> applyJoinTeam(String tid, String postscript) {
        String me = NimServer.account();
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        TeamRecord record = record(tid);
        if (record.members.containsKey(me)) {
            return LocalFuture.failed(809);
        }
        TeamMember member = new TeamMember(tid, me, TeamMemberType.Normal, null, System.currentTimeMillis());
        record.members.put(me, member);
        TeamServiceObserver.notifyMemberUpdate(Collections.singletonList(member));
        TeamServiceObserver.notifyTeamUpdate(Collections.singletonList(snapshot(record)));
        return LocalFuture.success(snapshot(record));
    }

    public InvocationFuture<List<Team>> queryTeamList() {
        String me = NimServer.account();
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        List<Team> list = new ArrayList<>();
        for (TeamRecord record : teams.values()) {
            if (record.members.containsKey(me)) {
                list.add(snapshot(record));
            }
        }
        return LocalFuture.success(list);
    }

    /** Asks the server for a team. */
    public InvocationFuture<Team> queryTeam(String tid) {
        return LocalFuture.success(snapshot(record(tid)));
    }

    /** The team as already known on this device, or null. */
    public Team queryTeamBlock(String tid) {
        TeamRecord record = teams.get(tid);
        return record == null ? null : snapshot(record);
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        return LocalFuture.success((List<TeamMember>) new ArrayList<>(record(tid).members.values()));
    }

    public TeamMember queryTeamMemberBlock(String tid, String account) {
        TeamRecord record = teams.get(tid);
        return record == null ? null : record.members.get(account);
    }

    public InvocationFuture<Void> quitTeam(String tid) {
        String me = NimServer.account();
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        TeamRecord record = teams.get(tid);
        if (record == null || !record.members.containsKey(me)) {
            return LocalFuture.failed(804);
        }
        final TeamMember member = record.members.remove(me);
        final Team team = snapshot(record);
        // the server answers the request before it pushes the change to the observers
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                TeamServiceObserver.notifyMemberRemove(Collections.singletonList(member));
                TeamServiceObserver.notifyTeamRemove(team);
            }
        });
        return LocalFuture.success(null);
    }

    public InvocationFuture<Void> updateMemberNick(String tid, String account, String nick) {
        TeamRecord record = teams.get(tid);
        if (NimServer.account() == null) {
            return LocalFuture.failed(1000);
        }
        if (record == null || !record.members.containsKey(account) || !record.members.containsKey(NimServer.account())) {
            return LocalFuture.failed(804);
        }
        TeamMember old = record.members.get(account);
        TeamMember member = new TeamMember(tid, account, old.getType(), nick, old.getJoinTime());
        record.members.put(account, member);
        TeamServiceObserver.notifyMemberUpdate(Collections.singletonList(member));
        return LocalFuture.success(null);
    }

    public InvocationFuture<Void> muteTeam(String tid, TeamMessageNotifyTypeEnum notifyType) {
        String me = NimServer.account();
        TeamRecord record = teams.get(tid);
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        if (record == null || !record.members.containsKey(me)) {
            return LocalFuture.failed(804);
        }
        record.notifyTypes.put(me, notifyType);
        TeamServiceObserver.notifyTeamUpdate(Collections.singletonList(snapshot(record)));
        return LocalFuture.success(null);
    }

    /**
     * Any member may change the name, introduction or icon here; in the NIM SDK, who may update
     * team info is governed by the team's update mode, which can limit it to the owner and
     * managers.
     */
    public InvocationFuture<Void> updateTeam(String tid, TeamFieldEnum field, Serializable value) {
        String me = NimServer.account();
        TeamRecord record = teams.get(tid);
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        if (record == null || !record.members.containsKey(me)) {
            return LocalFuture.failed(804);
        }
        String text = value == null ? null : value.toString();
        if (field == TeamFieldEnum.Name) {
            record.name = text;
        } else if (field == TeamFieldEnum.Introduce) {
            record.introduce = text;
        } else if (field == TeamFieldEnum.ICON) {
            record.icon = text;
        }
        TeamServiceObserver.notifyTeamUpdate(Collections.singletonList(snapshot(record)));
        return LocalFuture.success(null);
    }

    /** Accounts in a team, for delivering its messages. */
    public List<String> getMemberAccounts(String tid) {
        TeamRecord record = teams.get(tid);
        return record == null ? new ArrayList<String>() : new ArrayList<>(record.members.keySet());
    }

    private TeamRecord record(String tid) {
        TeamRecord record = teams.get(tid);
        if (record == null) {
            record = new TeamRecord(tid);
            teams.put(tid, record);
        }
        return record;
    }

    private Team snapshot(TeamRecord r) {
        String me = NimServer.account();
        TeamMessageNotifyTypeEnum notifyType = r.notifyTypes.get(me);
        // The invite mode is fixed at All in this stub, whereas the NIM SDK's Team reports the
        // mode the team was actually set to.
        return new Team(r.id, r.name, r.icon, r.introduce, r.creator, r.extServer, r.members.size(),
                me != null && r.members.containsKey(me), TeamInviteModeEnum.All,
                notifyType == null ? TeamMessageNotifyTypeEnum.All : notifyType);
    }
}
