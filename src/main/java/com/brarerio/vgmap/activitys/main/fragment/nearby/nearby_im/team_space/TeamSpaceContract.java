/*
 * MVP contract for the team space screen, pairing a passive View with a Presenter that holds the
 * team id, type and NIM Team model. The presenter loads team info and members and answers user
 * actions. It then pushes the results back through the View's show, set and notify calls. The View
 * exposes a Context and a finished check the presenter can use before it updates the screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space;

import android.content.Context;

import com.netease.nim.uikit.business.team.adapter.TeamMemberAdapter;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface TeamSpaceContract {
	interface View extends BaseView<Presenter> {
		boolean isViewFinish();

		Context getContext();

		void finishActivity();

		void showTeamInfo(Team data);

		void showTeamMemberInfo(List<TeamMember> data);

		void toastMsg(String msg);

		void notifyGridViewAdapter();

		void setTextTeamCard(String teamCard);

		void setMemberTextCount(int num);

		void setMemberGridViewVisibility(int visibility);

		void showOrgIdentityLimitJoinStudentTeamDialog();

		void setAddContactBtnStatus(boolean status);

		void setMessageDisturbStatus(Team team);
	}

	interface Presenter extends BasePresenter {
		void loadTeamMembers();

		void loadTeamInfo();

		void setTeamId(String teamId);

		String getTeamId();

		void setTeamType(String teamType);

		String getTeamType();

		void setTeam(Team team);

		Team getTeam();

		/**
		 * Adapter items for the member grid; notifyGridViewAdapter tells the View to redraw after
		 * this list changes.
		 */
		List<TeamMemberAdapter.TeamMemberItem> getMemberList();

		void setTeamCard(String teamCard);// 设置名片

		void addTeamMembers(List<TeamMember> data, boolean isManagerAdd);// 群组中添加成员

		void updateAdminInfo(Team team);// 更新群信息

		void updateTeamIcon(String path);// 更新群头像

		boolean isSelfAdmin();

		/**
		 * The caller supplies separate member caps for student teams and user teams.
		 */
		void showSelector(int maxStudentTeamMemberCount, int maxUserTeamMemberCount);

		void onCilckMessageDisturb(TeamMessageNotifyTypeEnum typeEnum);

		void onClickAddContact();

		void updateTeamBusinessCard(List<TeamMember> members);

		List<String> getMemberAccounts();

		void onClickQuitTeam();

		void onClickLaunchChat();

		void onClickMemberHeadImage(String account);

		void onDestroy();// 注销观察者
	}
}
