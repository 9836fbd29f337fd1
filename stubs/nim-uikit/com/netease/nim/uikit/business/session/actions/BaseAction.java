package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * Stand-in for the NIM UIKit's chat action (a button of the chat's input bar). Request codes made
 * by makeRequestCode carry the action's place in the bar, so the chat screen hands results back to
 * the action that asked, with the action's own code.
 */
public abstract class BaseAction implements Serializable {

    private final int iconResId;
    private final int titleId;
    private transient int index;
    private transient Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    /** The action's code (0..255) with the action's place in the bar above it. */
    protected int makeRequestCode(int requestCode) {
        // Codes above 255 keep only their low 8 bits here; the UIKit's BaseAction throws
        // IllegalArgumentException for them.
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
