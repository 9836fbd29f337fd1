/*
 * Camera action that asks at runtime for storage and camera permissions and, once they are
 * granted, opens the camera through the image-picking base class. onPicked turns a given image
 * file into an image message for the current chat and sends it.
 */
package com.netease.nim.uikit.business.session.actions_new;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.VgMapUtils;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

public class CameraPhotoAction extends PickImageAction {

    public CameraPhotoAction() {
        super(R.mipmap.nim_paizhao_ico, R.string.input_panel_camera_photo, true);
    }

    /**
     * 获取动态权限
     */
    @Override
    public void onClick() {
        // Both permissions must be granted before the camera opens; a denial that is not permanent
        // does nothing, so the user can simply tap again.
        final String[] permission =  {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        AndPermission.with(getActivity())
                .runtime()
                .permission(permission)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The user gets a toast and the app's system settings page only when a
                        // permission is permanently denied, since the runtime dialog can no longer
                        // be shown for it.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permission)) {
                            ToastHelper.showToast(getActivity(), "请开启蔚来地图文件读写权限~");
                            getActivity().startActivity(VgMapUtils.getAppDetailSettingIntent());
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The request code is derived from 4 by makeRequestCode, and multi is
                        // false, so a single photo is requested.
                        int requestCode = makeRequestCode(4);
                        boolean multi = false;
                        openCameraPhoto(getTitleId(), requestCode, multi, tempFile());
                    }
                })
                .start();

    }


    // 发送图片消息
    @Override
    protected void onPicked(File file){
        IMMessage message = null;
        // Chat rooms use the chat-room builder with no session type; any other container, or none,
        // uses the regular builder for this session.
        if(getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }

}
