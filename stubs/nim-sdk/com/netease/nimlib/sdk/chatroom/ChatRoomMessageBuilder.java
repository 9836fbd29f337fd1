package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Stand-in for the NIM SDK's ChatRoomMessageBuilder: makes a chat room image message from the
 * logged-in account.
 */
public class ChatRoomMessageBuilder {

    public static IMMessage createChatRoomImageMessage(String roomId, File file, String displayName) {
        // Returns a plain IMMessage here, while the SDK returns a ChatRoomMessage.
        return new IMMessage(roomId, SessionTypeEnum.ChatRoom, NimServer.account(), MsgTypeEnum.image, "",
                new FileAttachment(file.getAbsolutePath(), displayName, 0, 0, 0));
    }
}
