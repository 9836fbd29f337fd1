package com.netease.nimlib.sdk.uinfo.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NIM SDK's NimUserInfo: a user as the chat server keeps it, with its extension
 * map.
 */
public class NimUserInfo implements UserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final HashMap<String, Object> extension;

    public NimUserInfo(String account, String name, String avatar, Map<String, Object> extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.extension = extension == null ? null : new HashMap<>(extension);
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtensionMap() {
        return extension;
    }
}
