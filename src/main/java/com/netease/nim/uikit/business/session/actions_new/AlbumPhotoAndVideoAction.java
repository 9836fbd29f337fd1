/*
 * Album action that turns each picked image file into an image message and sends it, while picking
 * and video handling stay in the base class.
 */
package com.netease.nim.uikit.business.session.actions_new;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class AlbumPhotoAndVideoAction extends BaseAlbumPhotoAndVideoAction {

    public AlbumPhotoAndVideoAction() {
        super(R.mipmap.nim_tupian_chat_ico, R.string.input_panel_album);
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message = null;
        // Chat rooms need the chat-room builder, which takes no session type; a missing container
        // falls through to the regular builder for the current session type.
        if(getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }
}
