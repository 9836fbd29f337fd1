/*
 * Camera action that asks at runtime for storage, camera and microphone permissions and then opens
 * video capture through a lazily built VideoMessageHelper. Activity results with codes 1 and 2 are
 * passed back to that helper, which reports the chosen file and its cover through its listener.
 * The listener reads duration and frame size with a short-lived MediaPlayer and sends a video
 * message for the current session.
 */
package com.netease.nim.uikit.business.session.actions_new;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.VideoMessageHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.VgMapUtils;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

public class CameraVideoAction extends BaseAction {

    /**
     * Transient, so if the action is serialized the helper is left out, and videoHelper() rebuilds
     * it on next use.
     */
    protected transient VideoMessageHelper videoMessageHelper;


    public CameraVideoAction() {
        super(R.mipmap.nim_shipin_chat_ico, R.string.input_panel_camera_video);
    }


    @Override
    public void onClick() {
        final String[] permission = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"};
        // All three permissions must be granted; a denial that is not permanent does nothing,
        // while a permanent one shows a toast and opens the app's settings page.
        AndPermission.with(getActivity())
                .runtime()
                .permission(permission)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permission)) {
                            ToastHelper.showToast(getActivity(), "请开启蔚来地图文件读写权限~");
                            getActivity().startActivity(VgMapUtils.getAppDetailSettingIntent());
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        videoHelper().openCameraVideo(
                                makeRequestCode(2),
                                makeRequestCode(1));
                    }
                })
                .start();

    }


    /** 录制视频回调 */
    private void initVideoMessageHelper() {
        videoMessageHelper = new VideoMessageHelper(getActivity(), new VideoMessageHelper.VideoMessageHelperListener() {
            @Override
            public void onVideoPicked(File file, String coverPath) {
                MediaPlayer mp = getVideoMediaPlayer(file);
                // A null player, when the file cannot be opened, leaves duration, width and height
                // at 0; otherwise the player is released right after they are read, as it is not
                // used for playback.
                long duration = mp == null ? 0 : mp.getDuration();
                int height = mp == null ? 0 : mp.getVideoHeight();
                int width = mp == null ? 0 : mp.getVideoWidth();
                if (mp != null) {
                    mp.release();
                }
                IMMessage message = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file,
                        duration, width, height, coverPath);
                sendMessage(message);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 goes to the capture handler and code 2 to the local-video handler; any other code
        // is ignored, and the base onActivityResult is not called.
        switch (requestCode) {
            case 1:
                videoHelper().onCaptureVideoResult(data);break;
            case 2:
                videoHelper().onGetLocalVideoResult(data);break;

        }
    }
    private MediaPlayer getVideoMediaPlayer(File file) {
        MediaPlayer mp;
        try {
            mp = MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();

            mp = null;
        }

        return mp;
    }

    /**
     * Building the helper lazily ties it to the activity that getActivity() returns at first use.
     */
    private VideoMessageHelper videoHelper() {
        if (videoMessageHelper == null) {
            initVideoMessageHelper();
        }

        return videoMessageHelper;
    }
}
