package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.AnonymousSettingEx;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamInfoActivity;
import com.netease.nim.uikit.business.team.model.TeamExtServerBean;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.VgMapUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the NIM UIKit's team chat screen. In an anonymous team it shows the app's hint
 * dialog and, while the user has no anonymous name and logo, the panel to pick them; each message
 * sent is reported to the app (SendTeamMessageRecordListener); the title bar's button opens the
 * team's space (TeamSpaceListener) or the UIKit's team info.
 */
public class TeamMessageActivity extends BaseMessageActivity {

    public interface AnonymousTeamHintDialogListener {
        void showIKnowDialog(Context context);
    }

    public interface SendTeamMessageRecordListener {
        void send(String tid, String userAcc, String teamType, String createDate);
    }

    private TeamExtServerBean ext;
    private AnonymousSettingEx anonymousSettingEx;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, teamId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        // The title is just the team name, set once. The NIM UIKit adds the member count and
        // updates the title as the team changes.
        setTitle(team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : "群聊");
        if (isAnonymous()) {
            if (NimUIKitImpl.getAnonymousTeamHintDialogListener() != null) {
                NimUIKitImpl.getAnonymousTeamHintDialogListener().showIKnowDialog(this);
            }
            if (!VgMapUtils.isHasAnonyInfo()) {
                addBody(makeAnonymousPanel(), 0);
                anonymousSettingEx = new AnonymousSettingEx(getWindow().getDecorView(), container);
            }
        }
    }

    @Override
    protected void onToolBar(LinearLayout toolBar) {
        ImageView info = new ImageView(this);
        info.setImageResource(R.mipmap.nim_htxq_more_b);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NimUIKitImpl.getTeamSpaceListener() != null) {
                    NimUIKitImpl.getTeamSpaceListener().toTeamSpaceActivity(TeamMessageActivity.this, sessionId);
                } else {
                    AdvancedTeamInfoActivity.start(TeamMessageActivity.this, sessionId);
                }
            }
        });
        toolBar.addView(info, new LinearLayout.LayoutParams(ScreenUtil.dip2px(32), ScreenUtil.dip2px(32)));
    }

    /** The panel AnonymousSettingEx fills: a random anonymous logo and name, change / set / close. */
    private View makeAnonymousPanel() {
        LinearLayout panel = new LinearLayout(this);
        panel.setId(R.id.layout_anonymous_info_setting);
        panel.setVisibility(View.GONE);
        int pad = ScreenUtil.dip2px(8);
        panel.setPadding(pad, pad, pad, pad);
        HeadImageView logo = new HeadImageView(this);
        logo.setId(R.id.img_anonymous_logo);
        panel.addView(logo, new LinearLayout.LayoutParams(ScreenUtil.dip2px(36), ScreenUtil.dip2px(36)));
        TextView name = new TextView(this);
        name.setId(R.id.tv_anonymous_name);
        name.setPadding(pad, 0, pad, 0);
        panel.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView manual = new TextView(this);
        manual.setId(R.id.tv_manual_change);
        manual.setText("手动修改");
        manual.setPadding(pad, 0, pad, 0);
        panel.addView(manual);
        TextView oneKey = new TextView(this);
        oneKey.setId(R.id.tv_one_key_change);
        oneKey.setText("一键设置");
        oneKey.setPadding(pad, 0, pad, 0);
        panel.addView(oneKey);
        ImageView close = new ImageView(this);
        close.setId(R.id.img_close);
        close.setImageResource(R.mipmap.close_light);
        panel.addView(close, new LinearLayout.LayoutParams(ScreenUtil.dip2px(24), ScreenUtil.dip2px(24)));
        return panel;
    }

    @Override
    protected void onMessageSent(IMMessage message) {
        if (NimUIKitImpl.getSendTeamMessageRecordListener() != null) {
            // what the app's server keeps of a team message: team, sender, team type and time
            NimUIKitImpl.getSendTeamMessageRecordListener().send(sessionId, message.getFromAccount(), getTeamType(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(message.getTime())));
        }
    }

    @Override
    protected void onOtherActivityResult(int requestCode, int resultCode, Intent data) {
        if (anonymousSettingEx != null) {
            anonymousSettingEx.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected String getTeamType() {
        return ext().teamType;
    }

    @Override
    protected boolean isAnonymous() {
        return VgMapUtils.isAnonyTeam(ext().teamType);
    }

    /** The team's extension data written by the app's server (empty when the team is not known). */
    private TeamExtServerBean ext() {
        if (ext == null) {
            Team team = NimUIKit.getTeamProvider().getTeamById(getIntent().getStringExtra(EXTRA_ACCOUNT));
            ext = team == null ? null : new Gson().fromJson(team.getExtServer(), TeamExtServerBean.class);
            if (ext == null) {
                ext = new TeamExtServerBean();
            }
        }
        return ext;
    }
}
