package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;

/**
 * Stand-in for the NIM UIKit's picture action: takes a photo with the camera app into a file and
 * hands the file to onPicked.
 */
public abstract class PickImageAction extends BaseAction {

    /**
     * multiSelect is stored but never read in this stub. In the NIM UIKit it lets several pictures
     * be picked from the album.
     */
    private final boolean multiSelect;
    private String cameraOutPath;
    private int cameraRequestCode = -1;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    /** A new file for a picture taken, in the UIKit's folder. */
    protected String tempFile() {
        String dir = NimUIKitImpl.getOptions() != null && NimUIKitImpl.getOptions().appCacheDir != null
                ? NimUIKitImpl.getOptions().appCacheDir : getActivity().getCacheDir().getAbsolutePath();
        File folder = new File(dir, "image");
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    protected void openCameraPhoto(int titleId, int requestCode, boolean multi, String outPath) {
        Activity activity = getActivity();
        cameraOutPath = outPath;
        cameraRequestCode = requestCode & 0xff;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", new File(outPath)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK && cameraOutPath != null) {
            File file = new File(cameraOutPath);
            if (file.isFile() && file.length() > 0) {
                onPicked(file);
            }
        }
    }
}
