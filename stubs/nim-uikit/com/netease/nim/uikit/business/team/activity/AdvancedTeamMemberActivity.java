package com.netease.nim.uikit.business.team.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.wrapper.VgMapNimToolBarOptions;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.team.model.MemberTypeAndCountBean;
import com.netease.nim.uikit.business.team.model.TeamExtServerBean;
import com.netease.nim.uikit.business.team.model.VgMapTeamMemberItem;
import com.netease.nim.uikit.business.team.viewholder.GrayTextViewHolder;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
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
 * Stand-in for the NIM UIKit's team member list: members grouped under 群主 / 管理员 / 群成员 with
 * their counts; a click on a member goes to the app's ContactEventListener.
 */
public class AdvancedTeamMemberActivity extends UI {

    private static final String EXTRA_ID = "EXTRA_ID";

    private String teamId;
    private String teamType;
    private boolean anonymous;
    private final List<VgMapTeamMemberItem> items = new ArrayList<>();
    private MemberAdapter adapter;

    public static void startActivityForResult(Activity activity, String teamId, int requestCode) {
        Intent intent = new Intent(activity, AdvancedTeamMemberActivity.class);
        intent.putExtra(EXTRA_ID, teamId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getIntent().getStringExtra(EXTRA_ID);
        VgMapNimToolBarOptions options = new VgMapNimToolBarOptions();
        options.titleString = "群成员";
        setToolBar(options);
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        TeamExtServerBean ext = team == null ? null : new Gson().fromJson(team.getExtServer(), TeamExtServerBean.class);
        teamType = ext == null ? null : ext.teamType;
        anonymous = VgMapUtils.isAnonyTeam(teamType);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<VgMapTeamMemberItem>() {
            @Override
            public void onItemClick(VgMapTeamMemberItem item, int position) {
                if (item.getType() == VgMapTeamMemberItem.TYPE_MEMBER && NimUIKitImpl.getContactEventListener() != null) {
                    NimUIKitImpl.getContactEventListener().onAvatarClick(AdvancedTeamMemberActivity.this,
                            ((TeamMember) item.getModel()).getAccount(), teamType);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        addBody(recyclerView, 1);

        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members, int code) {
                if (!isFinishing() && success && members != null) {
                    showMembers(members);
                }
            }
        });
    }

    private void showMembers(List<TeamMember> members) {
        Collections.sort(members, TeamHelper.teamMemberComparator);
        items.clear();
        addSection("群主", members, TeamMemberType.Owner);
        addSection("管理员", members, TeamMemberType.Manager);
        addSection("群成员", members, TeamMemberType.Normal);
        adapter.notifyDataSetChanged();
    }

    private void addSection(String title, List<TeamMember> members, TeamMemberType type) {
        List<VgMapTeamMemberItem> section = new ArrayList<>();
        for (TeamMember m : members) {
            if (m.getType() == type) {
                section.add(new VgMapTeamMemberItem<>(VgMapTeamMemberItem.TYPE_MEMBER, m));
            }
        }
        if (!section.isEmpty()) {
            items.add(new VgMapTeamMemberItem<>(VgMapTeamMemberItem.TYPE_HEADER,
                    new MemberTypeAndCountBean(title, section.size())));
            items.addAll(section);
        }
    }

    private class MemberAdapter extends BaseQuickAdapter<VgMapTeamMemberItem> {

        MemberAdapter(List<VgMapTeamMemberItem> data) {
            super(data);
        }

        @Override
        protected int getViewType(VgMapTeamMemberItem item) {
            return item.getType();
        }

        @Override
        protected View createItemView(ViewGroup parent, int viewType) {
            int pad = ScreenUtil.dip2px(12);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == VgMapTeamMemberItem.TYPE_HEADER) {
                row.setBackgroundColor(Color.parseColor("#F2F2F2"));
                TextView type = new TextView(parent.getContext());
                type.setId(R.id.tv_member_type);
                row.addView(type, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView count = new TextView(parent.getContext());
                count.setId(R.id.tv_member_count);
                row.addView(count);
            } else {
                HeadImageView head = new HeadImageView(parent.getContext());
                head.setId(R.id.img_head);
                row.addView(head, new LinearLayout.LayoutParams(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)));
                TextView name = new TextView(parent.getContext());
                name.setId(R.id.tv_name);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                name.setTextColor(Color.BLACK);
                name.setPadding(pad, 0, 0, 0);
                row.addView(name);
            }
            return row;
        }

        @Override
        protected RecyclerViewHolder createBinder(int viewType) {
            return viewType == VgMapTeamMemberItem.TYPE_HEADER ? new GrayTextViewHolder(this) : new MemberHolder(this);
        }
    }

    private class MemberHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, VgMapTeamMemberItem<TeamMember>> {

        MemberHolder(BaseQuickAdapter adapter) {
            super(adapter);
        }

        @Override
        public void convert(BaseViewHolder holder, VgMapTeamMemberItem<TeamMember> data, int position, boolean isScrolling) {
            String account = data.getModel().getAccount();
            HeadImageView head = holder.getView(R.id.img_head);
            head.loadBuddyAvatarHasAnony(account, anonymous);
            TextView name = holder.getView(R.id.tv_name);
            name.setText(anonymous ? UserInfoHelper.getUserNameAnonyPriority(account)
                    : TeamHelper.getDisplayNameWithoutMe(teamId, account));
        }
    }
}
