package com.netease.nimlib.sdk.friend;

import android.text.TextUtils;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the NIM SDK's FriendService over the in-memory chat server: friendships are kept
 * for both sides; a direct add needs the logged-in account and another account.
 */
public class FriendService {

    private final Map<String, Set<String>> friends = new HashMap<>();

    public boolean isMyFriend(String account) {
        return friendsOf(NimServer.account()).contains(account);
    }

    public List<String> getFriendAccounts() {
        return new ArrayList<>(friendsOf(NimServer.account()));
    }

    public InvocationFuture<Void> addFriend(AddFriendData data) {
        String me = NimServer.account();
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        if (TextUtils.isEmpty(data.getAccount()) || data.getAccount().equals(me)
                || data.getVerifyType() != VerifyType.DIRECT_ADD) {
            return LocalFuture.failed(414);
        }
        friendsOf(me).add(data.getAccount());
        friendsOf(data.getAccount()).add(me);
        return LocalFuture.success(null);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        String me = NimServer.account();
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        friendsOf(me).remove(account);
        friendsOf(account).remove(me);
        return LocalFuture.success(null);
    }

    private Set<String> friendsOf(String account) {
        Set<String> set = friends.get(account);
        if (set == null) {
            set = new LinkedHashSet<>();
            if (account != null) {
                friends.put(account, set);
            }
        }
        return set;
    }
}
