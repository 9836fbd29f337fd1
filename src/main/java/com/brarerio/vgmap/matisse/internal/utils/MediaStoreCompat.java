/*
 * Launches the camera app to take a photo into a file and remembers where it went. The caller must
 * set a CaptureStrategy before dispatchCaptureIntent, which uses its directory choice to create
 * the file and its authority to turn the file into a FileProvider Uri the camera can write to. The
 * Uri and absolute path of the last dispatched capture stay readable through the getters, so the
 * result handler can find the photo.
 */
package com.brarerio.vgmap.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.brarerio.vgmap.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>description：调用相机拍照，照片写入 CaptureStrategy 指定的目录</p>
 */
public class MediaStoreCompat {

    private final WeakReference<Activity> mContext;
    private CaptureStrategy mCaptureStrategy;
    private Uri mCurrentPhotoUri;
    private String mCurrentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    /**
     * 打开相机，结果以 requestCode 回到构造时传入的 Activity；没有相机应用时什么也不做
     */
    public void dispatchCaptureIntent(Context context, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns before creating any file when no app can handle the capture action.
        if (captureIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File photoFile = createImageFile(context);
        if (photoFile == null) {
            return;
        }
        // Path and Uri are stored before the activity check, so they change even when no camera
        // starts because the activity is gone.
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        mCurrentPhotoUri = FileProvider.getUriForFile(context, mCaptureStrategy.authority, photoFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);
        // The read and write grants let the camera app open the FileProvider Uri it is given.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Activity activity = mContext.get();
        if (activity != null) {
            activity.startActivityForResult(captureIntent, requestCode);
        }
    }

    private File createImageFile(Context context) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
        File storageDir;
        if (mCaptureStrategy.isPublic) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        // getExternalFilesDir can return null when storage is unavailable; no capture starts then.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return new File(storageDir, imageFileName);
    }

    public Uri getCurrentPhotoUri() {
        return mCurrentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }
}
