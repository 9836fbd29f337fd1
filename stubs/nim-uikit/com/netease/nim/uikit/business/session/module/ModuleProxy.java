package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UIKit's chat module proxy: what a chat screen offers its parts (sending).
 */
public interface ModuleProxy {
    /**
     * The UIKit's ModuleProxy has more methods, and its sendMessage returns a boolean.
     */
    void sendMessage(IMMessage message);
}
