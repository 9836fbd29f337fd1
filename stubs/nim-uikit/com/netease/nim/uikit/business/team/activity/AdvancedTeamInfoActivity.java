package com.netease.nim.uikit.business.team.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.wrapper.VgMapNimToolBarOptions;
import com.netease.nim.uikit.business.team.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.team.model.TeamExtServerBean;
import com.netease.nim.uikit.business.team.ui.TeamInfoGridView;
import com.netease.nim.uikit.business.team.viewholder.TeamMemberHolder;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.VgMapUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the NIM UIKit's team info screen: the team's icon, name and introduction, its
 * organisation (an organisation team; a click goes to the app's ClickOrgDetailListener) and its
 * members (a click on an avatar goes to the app's ContactEventListener).
 */
public class AdvancedTeamInfoActivity extends UI {

    private static final String EXTRA_ID = "EXTRA_ID";

    public interface ClickOrgDetailListener {
        void onClick(Context context, int orgId);
    }

    private String teamId;
    private TeamExtServerBean ext = new TeamExtServerBean();
    private HeadImageView iconView;
    private TextView nameView;
    private TextView introduceView;
    private TextView orgView;
    private TextView memberCountView;
    private final List<TeamMemberAdapter.TeamMemberItem> items = new ArrayList<>();
    private TeamMemberAdapter adapter;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, AdvancedTeamInfoActivity.class);
        intent.putExtra(EXTRA_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getIntent().getStringExtra(EXTRA_ID);
        VgMapNimToolBarOptions options = new VgMapNimToolBarOptions();
        options.titleString = "群资料";
        setToolBar(options);

        int pad = ScreenUtil.dip2px(15);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        iconView = new HeadImageView(this);
        iconView.setId(R.id.img_head);
        content.addView(iconView, new LinearLayout.LayoutParams(ScreenUtil.dip2px(60), ScreenUtil.dip2px(60)));
        nameView = text(content, R.id.tv_name, 17, Color.BLACK);
        introduceView = text(content, R.id.tv_content, 14, Color.DKGRAY);
        orgView = text(content, R.id.tv_org_name, 14, Color.DKGRAY);
        orgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NimUIKitImpl.getClickOrgDetailListener() != null) {
                    NimUIKitImpl.getClickOrgDetailListener().onClick(AdvancedTeamInfoActivity.this, ext.rbiid);
                }
            }
        });
        memberCountView = text(content, R.id.tv_count, 14, Color.DKGRAY);
        memberCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvancedTeamMemberActivity.startActivityForResult(AdvancedTeamInfoActivity.this, teamId, 0);
            }
        });
        TeamInfoGridView gridView = new TeamInfoGridView(this);
        gridView.setId(R.id.team_member_grid_view);
        adapter = new TeamMemberAdapter(this, items, new TAdapterDelegate() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
                return TeamMemberHolder.class;
            }

            @Override
            public boolean enabled(int position) {
                return false;
            }
        }, null, null);
        adapter.setEventListener(new TeamMemberHolder.TeamMemberHolderEventListener() {
            @Override
            public void onHeadImageViewClick(String account) {
                if (NimUIKitImpl.getContactEventListener() != null) {
                    NimUIKitImpl.getContactEventListener().onAvatarClick(AdvancedTeamInfoActivity.this, account, ext.teamType);
                }
            }
        });
        gridView.setAdapter(adapter);
        content.addView(gridView);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        addBody(scrollView, 1);
        load();
    }

    private TextView text(LinearLayout parent, int id, int sp, int color) {
        TextView view = new TextView(this);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setPadding(0, ScreenUtil.dip2px(8), 0, 0);
        parent.addView(view);
        return view;
    }

    /**
     * The team and its members are fetched once when the screen opens, and nothing refreshes them
     * when the team changes later. The UIKit's team info screen observes team and member changes
     * and updates itself.
     */
    private void load() {
        NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
            @Override
            public void onResult(boolean success, Team team, int code) {
                if (isFinishing()) {
                    return;
                }
                if (!success || team == null) {
                    ToastHelper.showToast(AdvancedTeamInfoActivity.this, "该群不存在");
                    finish();
                    return;
                }
                showTeam(team);
            }
        });
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members, int code) {
                if (isFinishing() || !success || members == null) {
                    return;
                }
                Collections.sort(members, TeamHelper.teamMemberComparator);
                items.clear();
                for (TeamMember m : members) {
                    String desc = m.getType() == TeamMemberType.Owner ? "owner"
                            : m.getType() == TeamMemberType.Manager ? "admin" : null;
                    items.add(new TeamMemberAdapter.TeamMemberItem(TeamMemberAdapter.TeamMemberItemTag.NORMAL,
                            teamId, m.getAccount(), desc));
                }
                adapter.notifyDataSetChanged();
                memberCountView.setText(String.format("群成员（共%d人）", members.size()));
            }
        });
    }

    private void showTeam(Team team) {
        TeamExtServerBean bean = new Gson().fromJson(team.getExtServer(), TeamExtServerBean.class);
        ext = bean == null ? new TeamExtServerBean() : bean;
        adapter.setAnonymousTeam(VgMapUtils.isAnonyTeam(ext.teamType));
        iconView.loadUrl(team.getIcon());
        nameView.setText(team.getName());
        introduceView.setText(TextUtils.isEmpty(team.getIntroduce()) ? "暂无群介绍" : team.getIntroduce());
        if (TextUtils.equals(ext.teamType, "00")) {
            orgView.setVisibility(View.VISIBLE);
            orgView.setText(ext.orgName);
        } else {
            orgView.setVisibility(View.GONE);
        }
        memberCountView.setText(String.format("群成员（共%d人）", team.getMemberCount()));
    }
}
