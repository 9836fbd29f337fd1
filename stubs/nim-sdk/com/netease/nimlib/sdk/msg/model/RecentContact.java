package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NIM SDK's RecentContact: one session in the logged-in account's recent list,
 * with its last message and unread count.
 */
public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final IMMessage lastMessage;
    private final int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType, IMMessage lastMessage, int unreadCount) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return lastMessage.getFromAccount();
    }

    public String getContent() {
        return lastMessage.getContent();
    }

    public MsgTypeEnum getMsgType() {
        return lastMessage.getMsgType();
    }

    public MsgAttachment getAttachment() {
        return lastMessage.getAttachment();
    }

    public long getTime() {
        return lastMessage.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
