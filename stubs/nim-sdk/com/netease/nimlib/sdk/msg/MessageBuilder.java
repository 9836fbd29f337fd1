package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Stand-in for the NIM SDK's MessageBuilder: makes messages from the logged-in account to a
 * session.
 */
public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, sessionType, NimServer.account(), MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        // Width and height stay 0 here; the SDK reads them from the image file.
        return new IMMessage(sessionId, sessionType, NimServer.account(), MsgTypeEnum.image, "",
                new FileAttachment(file.getAbsolutePath(), displayName, 0, 0, 0));
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        return new IMMessage(sessionId, sessionType, NimServer.account(), MsgTypeEnum.video, "",
                new FileAttachment(file.getAbsolutePath(), displayName, duration, width, height));
    }
}
