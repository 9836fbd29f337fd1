package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NIM SDK's MsgService over the in-memory chat server: a sent message is kept
 * with its session and delivered to the recent contacts of everyone in it (the sender's own
 * unread count stays 0, the others' grows unless they are in that chat). Codes: 1000 not logged
 * in, 804 sender not in the team, 414 bad message.
 */
public class MsgService {

    /** Chatting account meaning "no chat open". */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "none";

    private static class Recent {
        IMMessage last;
        int unread;
    }

    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    /** account -> (session key -> recent) */
    private final Map<String, LinkedHashMap<String, Recent>> recents = new HashMap<>();
    private final Map<String, String> chatting = new HashMap<>();

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        String me = NimServer.account();
        if (me != null) {
            chatting.put(me, key(account, sessionType));
        }
    }

    /**
     * resend is ignored in this stub, so a resent message is stored again and adds to the other
     * side's unread count like a new one. The NIM SDK uses the flag to mark a retry of a message
     * whose send failed.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String me = NimServer.account();
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        if (message == null || message.getSessionId() == null || !me.equals(message.getFromAccount())) {
            return LocalFuture.failed(414);
        }
        String sessionId = message.getSessionId();
        SessionTypeEnum type = message.getSessionType();
        List<String> receivers = new ArrayList<>();
        if (type == SessionTypeEnum.Team) {
            receivers = NIMClient.getService(TeamService.class).getMemberAccounts(sessionId);
            if (!receivers.contains(me)) {
                return LocalFuture.failed(804);
            }
        } else if (type == SessionTypeEnum.P2P) {
            receivers.add(me);
            if (!sessionId.equals(me)) {
                receivers.add(sessionId);
            }
        } else {
            return LocalFuture.failed(414);
        }
        String sessionKey = type == SessionTypeEnum.Team ? key(sessionId, type) : p2pKey(me, sessionId);
        messages(sessionKey).add(message);
        for (String account : receivers) {
            String contactId = type == SessionTypeEnum.Team ? sessionId : (account.equals(me) ? sessionId : me);
            String key = key(contactId, type);
            Recent recent = recentsOf(account).remove(key);
            if (recent == null) {
                recent = new Recent();
            }
            recent.last = message;
            if (!account.equals(me) && !key.equals(chatting.get(account))) {
                recent.unread++;
            }
            recentsOf(account).put(key, recent);
        }
        MsgServiceObserve.notifyRecentContact(Collections.singletonList(recentContact(key(sessionId, type), recentsOf(me).get(key(sessionId, type)))));
        return LocalFuture.success(null);
    }

    /** The messages of a session of the logged-in account, oldest first. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String sessionId, SessionTypeEnum sessionType) {
        String me = NimServer.account();
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        String sessionKey = sessionType == SessionTypeEnum.Team ? key(sessionId, sessionType) : p2pKey(me, sessionId);
        return LocalFuture.success((List<IMMessage>) new ArrayList<>(messages(sessionKey)));
    }

    /** The logged-in account's recent contacts, latest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        String me = NimServer.account();
        if (me == null) {
            return LocalFuture.failed(1000);
        }
        List<RecentContact> list = new ArrayList<>();
        for (Map.Entry<String, Recent> entry : recentsOf(me).entrySet()) {
            list.add(recentContact(entry.getKey(), entry.getValue()));
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return LocalFuture.success(list);
    }

    public int getTotalUnreadCount() {
        int total = 0;
        String me = NimServer.account();
        if (me != null) {
            for (Recent recent : recentsOf(me).values()) {
                total += recent.unread;
            }
        }
        return total;
    }

    public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        String me = NimServer.account();
        if (me == null) {
            return;
        }
        Recent recent = recentsOf(me).get(key(contactId, sessionType));
        if (recent != null && recent.unread > 0) {
            recent.unread = 0;
            MsgServiceObserve.notifyRecentContact(Collections.singletonList(recentContact(key(contactId, sessionType), recent)));
        }
    }

    /**
     * After a deletion this stub tells the recent-contact observers with an empty list. The NIM
     * SDK reports a deleted recent contact through MsgServiceObserve's own deletion observer,
     * observeRecentContactDeleted, instead.
     */
    public void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
        String me = NimServer.account();
        if (me != null && recentsOf(me).remove(key(contactId, sessionType)) != null) {
            MsgServiceObserve.notifyRecentContact(new ArrayList<RecentContact>());
        }
    }

    private RecentContact recentContact(String key, Recent recent) {
        int split = key.indexOf('|');
        return new RecentContact(key.substring(split + 1), SessionTypeEnum.valueOf(key.substring(0, split)),
                recent.last, recent.unread);
    }

    private List<IMMessage> messages(String sessionKey) {
        List<IMMessage> list = sessions.get(sessionKey);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(sessionKey, list);
        }
        return list;
    }

    private LinkedHashMap<String, Recent> recentsOf(String account) {
        LinkedHashMap<String, Recent> map = recents.get(account);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(account, map);
        }
        return map;
    }

    private static String key(String contactId, SessionTypeEnum type) {
        return type + "|" + contactId;
    }

    private static String p2pKey(String a, String b) {
        return a.compareTo(b) < 0 ? "P2P|" + a + "|" + b : "P2P|" + b + "|" + a;
    }
}
