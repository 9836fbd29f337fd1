// Stand-in for CropView's CropUtil: writes a cropped bitmap to a Uri as JPEG.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class CropUtil {

    public static boolean saveOutput(Context context, Uri saveUri, Bitmap croppedImage, int quality) {
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(saveUri);
            return out != null && croppedImage.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Log.e("CropUtil", "Cannot open file: " + saveUri, e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
