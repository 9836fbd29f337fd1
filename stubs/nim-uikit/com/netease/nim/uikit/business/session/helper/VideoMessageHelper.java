package com.netease.nim.uikit.business.session.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the NIM UIKit's VideoMessageHelper: records a video with the camera app (or, with
 * no camera app, picks one), takes a cover frame and hands both to the listener.
 */
public class VideoMessageHelper {

    public interface VideoMessageHelperListener {
        void onVideoPicked(File file, String coverPath);
    }

    private final Activity activity;
    private final VideoMessageHelperListener listener;
    private File videoFile;

    public VideoMessageHelper(Activity activity, VideoMessageHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void openCameraVideo(int localRequestCode, int captureRequestCode) {
        videoFile = newFile(".mp4");
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", videoFile));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (capture.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(capture, captureRequestCode);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
            activity.startActivityForResult(pick, localRequestCode);
        }
    }

    /** The camera app has written the video into the file given to it. */
    public void onCaptureVideoResult(Intent data) {
        if (videoFile != null && videoFile.isFile() && videoFile.length() > 0) {
            picked(videoFile);
        }
    }

    /** A video picked from the device is copied into the UIKit's folder. */
    public void onGetLocalVideoResult(Intent data) {
        if (data == null || data.getData() == null) {
            return;
        }
        File file = newFile(".mp4");
        try {
            InputStream in = activity.getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        picked(file);
    }

    public void onGetMatisseLocalVideoResult(String path) {
        File file = new File(path);
        if (file.isFile()) {
            picked(file);
        }
    }

    private void picked(File file) {
        listener.onVideoPicked(file, saveCover(file));
    }

    /** The first frame as a JPEG next to the video, or null when none can be read. */
    private String saveCover(File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            File cover = newFile(".jpg");
            OutputStream out = new FileOutputStream(cover);
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return cover.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    private File newFile(String suffix) {
        String dir = NimUIKitImpl.getOptions() != null && NimUIKitImpl.getOptions().appCacheDir != null
                ? NimUIKitImpl.getOptions().appCacheDir : activity.getCacheDir().getAbsolutePath();
        File folder = new File(dir, "video");
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + suffix);
    }
}
