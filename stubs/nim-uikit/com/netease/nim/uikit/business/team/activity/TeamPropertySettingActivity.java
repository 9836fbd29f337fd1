/*
 * Reads the team id, name and introduction from the start extras into two edit fields. save()
 * chains two updateTeam calls: it sends the name first and the introduction only after a 200
 * result. A failed name update therefore leaves the introduction untouched. A failed introduction
 * update can still follow a saved name. onSaved does nothing once the screen is finishing. On
 * failure it keeps the screen open with a toast showing the code; on success it closes the screen.
 */
package com.netease.nim.uikit.business.team.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.wrapper.VgMapNimToolBarOptions;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

/**
 * Stand-in for the NIM UIKit's team name and introduction editor: "保存" sends both to the chat
 * server; the team screens learn the change through the team observers.
 */
public class TeamPropertySettingActivity extends UI {

    private static final String EXTRA_TID = "EXTRA_TID";
    private static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_INTRODUCE = "EXTRA_INTRODUCE";

    private String teamId;
    private EditText nameText;
    private EditText introduceText;

    public static void start(Activity activity, String teamId, String name, String introduce) {
        Intent intent = new Intent(activity, TeamPropertySettingActivity.class);
        intent.putExtra(EXTRA_TID, teamId);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_INTRODUCE, introduce);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getIntent().getStringExtra(EXTRA_TID);
        VgMapNimToolBarOptions options = new VgMapNimToolBarOptions();
        options.titleString = "群名称和介绍";
        LinearLayout bar = setToolBar(options);
        TextView save = new TextView(this);
        save.setId(R.id.tv_save);
        save.setText("保存");
        save.setPadding(ScreenUtil.dip2px(8), 0, 0, 0);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        bar.addView(save);
        nameText = new EditText(this);
        nameText.setId(R.id.et_name);
        nameText.setText(getIntent().getStringExtra(EXTRA_NAME));
        addBody(nameText, 0);
        introduceText = new EditText(this);
        introduceText.setId(R.id.et_introduce);
        introduceText.setText(getIntent().getStringExtra(EXTRA_INTRODUCE));
        addBody(introduceText, 0);
    }

    private void save() {
        DialogMaker.showProgressDialog(this, "", true);
        final TeamService service = NIMClient.getService(TeamService.class);
        service.updateTeam(teamId, TeamFieldEnum.Name, nameText.getText().toString())
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code != 200) {
                            onSaved(code);
                            return;
                        }
                        service.updateTeam(teamId, TeamFieldEnum.Introduce, introduceText.getText().toString())
                                .setCallback(new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {
                                        onSaved(code);
                                    }
                                });
                    }
                });
    }

    private void onSaved(int code) {
        if (isFinishing()) {
            return;
        }
        DialogMaker.dismissProgressDialog();
        if (code == 200) {
            ToastHelper.showToast(this, R.string.update_success);
            finish();
        } else {
            ToastHelper.showToast(this, String.format(getString(R.string.update_failed), code));
        }
    }
}
