package com.netease.nim.uikit.api.model.user;

import java.util.List;

/**
 * Stand-in for the NIM UIKit's UserInfoObserver: user infos of these accounts changed.
 */
public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
