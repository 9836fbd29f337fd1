package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the NIM UIKit's picture picker screen: opens the camera app or the album, cuts the
 * picture to the option's square/size when asked to crop, saves it as a JPEG and returns its path
 * in "file_path". Nothing picked returns RESULT_CANCELED.
 */
public class PickImageActivity extends Activity {

    public static final int FROM_CAMERA = 1;
    public static final int FROM_ALBUM = 2;
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_OPTION = "option";
    private static final String EXTRA_CAMERA_FILE = "camera_file";
    private static final int REQUEST = 1;

    private PickImageHelper.PickImageOption option;
    private File cameraFile;

    public static void start(Activity activity, int requestCode, int from, PickImageHelper.PickImageOption option) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_OPTION, option);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        option = (PickImageHelper.PickImageOption) getIntent().getSerializableExtra(EXTRA_OPTION);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(EXTRA_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        if (getIntent().getIntExtra(EXTRA_FROM, FROM_ALBUM) == FROM_CAMERA) {
            cameraFile = newFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(EXTRA_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = null;
        if (resultCode == RESULT_OK) {
            if (cameraFile != null) {
                source = Uri.fromFile(cameraFile);
            } else if (data != null) {
                source = data.getData();
            }
        }
        String path = source == null ? null : save(source);
        if (path == null) {
            if (source != null) {
                ToastHelper.showToast(this, R.string.picker_image_error);
            }
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("file_path", path));
        }
        finish();
    }

    /** The picture as a JPEG in the cache folder (cut to size when cropping), or null. */
    private String save(Uri source) {
        try {
            InputStream in = getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) {
                return null;
            }
            if (option != null && option.crop) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                        (bitmap.getHeight() - side) / 2, side, side);
                bitmap = Bitmap.createScaledBitmap(square, option.cropOutputImageWidth, option.cropOutputImageHeight, true);
            }
            File file = newFile();
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File newFile() {
        File folder = new File(getCacheDir(), "pick_image");
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + ".jpg");
    }
}
