package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the NIM UIKit's TeamHelper: member order, member names and the contact selector
 * for inviting.
 */
public class TeamHelper {

    /** Owner first, then managers, then the others, each by the time they joined. */
    public static final Comparator<TeamMember> teamMemberComparator = new Comparator<TeamMember>() {
        @Override
        public int compare(TeamMember a, TeamMember b) {
            int byRole = rank(a.getType()) - rank(b.getType());
            return byRole != 0 ? byRole : Long.compare(a.getJoinTime(), b.getJoinTime());
        }

        private int rank(TeamMemberType type) {
            return type == TeamMemberType.Owner ? 0 : type == TeamMemberType.Manager ? 1 : 2;
        }
    };

    /** Selector of contacts to invite, leaving out those already in the team. */
    public static ContactSelectActivity.Option getContactSelectOption(List<String> memberAccounts) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.title = "邀请成员";
        option.multi = true;
        option.itemDisableFilter = memberAccounts == null ? new ArrayList<String>() : new ArrayList<>(memberAccounts);
        return option;
    }

    /** The member's nickname in the team, else the user's name. */
    public static String getDisplayNameWithoutMe(String tid, String account) {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return UserInfoHelper.getUserName(account);
    }
}
