package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UIKit's SessionEventListener: the app's answer to clicks in a chat (the
 * session type is the team type of the chat, null in a P2P chat).
 */
public interface SessionEventListener {
    void onAvatarClicked(Context context, IMMessage message, String sessionType);

    void onAvatarLongClicked(Context context, IMMessage message);

    void onAckMsgClicked(Context context, IMMessage message);
}
