package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NIM UIKit's one-to-one chat screen.
 */
public class P2PMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set once. The NIM UIKit's one-to-one screen also updates it when the
        // contact's user info changes.
        setTitle(UserInfoHelper.getUserName(sessionId));
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected String getTeamType() {
        return null;
    }

    @Override
    protected boolean isAnonymous() {
        return false;
    }
}
