/*
 * Opens for a result under request code 20 with the current nickname filled in. The toolbar button
 * returns RESULT_OK with the edited text, even when it is unchanged or empty. Leaving the screen
 * any other way sets no result.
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
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Stand-in for the NIM UIKit's screen for one's nickname in a team: "保存" returns the text typed
 * in EXTRA_NAME (request code 20) to the screen that opened it.
 */
public class AdvancedTeamNicknameActivity extends UI {

    public static final int REQ_CODE_TEAM_NAME = 20;
    private static final String EXTRA_NAME = "EXTRA_NAME";

    public static void start(Activity activity, String nickname) {
        Intent intent = new Intent(activity, AdvancedTeamNicknameActivity.class);
        intent.putExtra(EXTRA_NAME, nickname);
        activity.startActivityForResult(intent, REQ_CODE_TEAM_NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VgMapNimToolBarOptions options = new VgMapNimToolBarOptions();
        options.titleString = "我的群昵称";
        LinearLayout bar = setToolBar(options);
        final EditText editText = new EditText(this);
        editText.setId(R.id.et_name);
        editText.setText(getIntent().getStringExtra(EXTRA_NAME));
        TextView save = new TextView(this);
        save.setId(R.id.tv_save);
        save.setText("保存");
        save.setPadding(ScreenUtil.dip2px(8), 0, 0, 0);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_NAME, editText.getText().toString()));
                finish();
            }
        });
        bar.addView(save);
        addBody(editText, 0);
    }
}
