package com.netease.nim.uikit.api.model.contact;

import android.content.Context;

/**
 * Stand-in for the NIM UIKit's ContactEventListener: the app's answer to clicks on a contact (the
 * type is the team type of the screen the contact was clicked in).
 */
public interface ContactEventListener {
    void onItemClick(Context context, String account);

    void onItemLongClick(Context context, String account);

    void onAvatarClick(Context context, String account, String type);
}
