/*
 * Input-panel action that lets the user pick photos and videos from the album and sends each one
 * as a message. A click hands the activity and a request code to the listener registered in
 * NimUIKitImpl. The result comes back through onActivityResult, the same listener turns the intent
 * into file paths, and each path is routed by its ending. Images go through SendImageHelper and
 * then the subclass's onPicked, while videos go through a lazily built VideoMessageHelper whose
 * callback reads length and frame size before sending.
 */
package com.netease.nim.uikit.business.session.actions_new;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.business.session.helper.VideoMessageHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public abstract class BaseAlbumPhotoAndVideoAction extends BaseAction {

    public static final int SELECT_PHOTO_VIDEO = 11;

    protected transient VideoMessageHelper videoMessageHelper;

    public BaseAlbumPhotoAndVideoAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }
    @Override
    public void onClick() {
        // The listener from NimUIKitImpl is called without a null check, so one must be registered
        // before the action is clicked.
        NimUIKitImpl.getSelectPhotoAndVideoListener().selectPhotoAndVideo(getActivity(), makeRequestCode(SELECT_PHOTO_VIDEO));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are handled only by the base class call above.
        if (requestCode == SELECT_PHOTO_VIDEO) {
            onSelectPhotoAndVideoActivityResult(requestCode, data);
        }
    }

    private void onSelectPhotoAndVideoActivityResult(int requestCode, Intent data) {
        // A null intent gets only an error toast, and nothing is sent.
        if (data == null) {
            ToastHelper.showToastLong(getActivity(), R.string.picker_image_error);
        } else {
            List<String> result = NimUIKitImpl.getSelectPhotoAndVideoListener().getResultPathList(getActivity(), data);
            // Paths are matched by their literal, case-sensitive ending: "a/b.png" is sent as an
            // image, "a/b.mp4" as a video, and an ending in neither list, such as "a/b.txt", is
            // skipped without notice.
            for (String path : result) {
                if (path.endsWith("jpg")||path.endsWith("jpeg")||path.endsWith("png")||path.endsWith("gif")||path.endsWith("bmp")||path.endsWith("webp")){
                    sendImage(path);
                }else if (path.endsWith("mpeg")||path.endsWith("mp4")||path.endsWith("mov")||path.endsWith("3gp")||path.endsWith("3g2")||path.endsWith("mkv")||path.endsWith("webm")||path.endsWith("ts")||path.endsWith("avi")){
                    videoHelper().onGetMatisseLocalVideoResult(path);
                }
            }
        }
    }

    /**
     * 选图后，读取原图并发送
     */
    private void sendImage(String filePath) {
        SendImageHelper.sendImageByMatisse(getActivity(), filePath, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file, boolean isOrig) {
                onPicked(file);
            }
        });
    }
    /**
     * 选择视频
     */
    private void initVideoMessageHelper() {
        videoMessageHelper = new VideoMessageHelper(getActivity(), new VideoMessageHelper.VideoMessageHelperListener() {
            @Override
            public void onVideoPicked(File file, String coverPath) {
                MediaPlayer mp = getVideoMediaPlayer(file);
                // If the player could not be created, duration, width and height are sent as 0;
                // otherwise the player is released at once, since it is only used to read these
                // values.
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

    protected abstract void onPicked(File file);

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
     * The helper is built on first use, so its listener is bound to the activity that
     * getActivity() returns at that moment.
     */
    private VideoMessageHelper videoHelper() {
        if (videoMessageHelper == null) {
            initVideoMessageHelper();
        }

        return videoMessageHelper;
    }
    /**
     * Implemented by the host app and registered in NimUIKitImpl: one method starts the picker for
     * the given request code, the other extracts the chosen file paths from the returned intent.
     */
    public interface SelectPhotoAndVideoListener {
        void selectPhotoAndVideo(Activity activity, int requestCode);
        List<String> getResultPathList(Activity activity, Intent data);
    }

}
