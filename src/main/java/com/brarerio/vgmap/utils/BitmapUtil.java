/*
 * Static helpers for bitmaps. `readPictureDegree` and `toTurnImage` together give `getDegreePath`
 * an upright copy of a sideways photo. The private `saveBitmap` writes a timestamp-named JPEG into
 * one of the folders; it lies under every save method and returns null on any failure. Saves meant
 * for the gallery also go through `scanFile`, which registers the file with the media store. The
 * rest captures views and screens as bitmaps, finds QR codes in bitmaps or ImageViews, and loads
 * images with Glide.
 */
package com.brarerio.vgmap.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.brarerio.vgmap.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Bitmap helpers: rotation, scaling, saving to the app's folders under external storage
 * ("vgmap" for saved pictures, "vgmap/img_cut" for pictures handed to the crop screen,
 * "vgmap/video_cut" for video frames), screenshots and QR-code detection.
 */
public class BitmapUtil {

    /**
     * Resolved once, when the class is first used.
     */
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/vgmap";
    private static final String IMG_CUT_DIR = ROOT_DIR + "/img_cut";
    private static final String VIDEO_CUT_DIR = ROOT_DIR + "/video_cut";

    /**
     * 读取图片的旋转角度（EXIF）
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Orientations other than the three rotations, such as mirrored ones, fall to the
            // default and count as 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            // Unreadable files and files without EXIF data give 0, so callers treat them as
            // upright.
            return 0;
        }
    }

    /**
     * 旋转图片
     */
    public static Bitmap toTurnImage(Bitmap bitmap, int degree) {
        // Whole turns such as 360 or -360 return the same instance without copying. Otherwise a
        // new bitmap is built and the original is left to the caller.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A photo taken sideways is turned upright into a new file, whose path is returned; an upright
     * photo (or one that cannot be read) keeps its own path.
     */
    public static String getDegreePath(String path) {
        int degree = readPictureDegree(path);
        if (degree == 0) {
            return path;
        }
        Bitmap bitmap = toTurnImage(BitmapFactory.decodeFile(path), degree);
        // The turned copy goes into an `img_degree` subfolder. If decoding fails, the null bitmap
        // makes `saveBitmap` return null, and the original path is kept.
        File file = saveBitmap(bitmap, ROOT_DIR + "/img_degree");
        return file == null ? path : file.getPath();
    }

    public static Bitmap fileToBitmap(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * 缩放图片到指定宽高
     */
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio can change. For example, 200x100 to
        // 100x100 gives an x scale of 0.5 and a y scale of 1.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 图片原始宽高 {宽, 高}，读不到时为0
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated. A failed read leaves negative
        // sizes, which the clamp turns to 0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * 保存图片到手机vgmap文件夹
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        return saveBitmap(bitmap, ROOT_DIR);
    }

    /**
     * 保存待裁剪的图片，null when it cannot be written
     */
    public static File saveBitmapFileToImageCut(Bitmap bitmap) {
        return saveBitmap(bitmap, IMG_CUT_DIR);
    }

    /**
     * 保存视频截取的帧
     */
    public static File saveBitmapFileToVideoCut(Bitmap bitmap) {
        return saveBitmap(bitmap, VIDEO_CUT_DIR);
    }

    /**
     * 删除裁剪图片的临时文件夹
     */
    public static void deleteCutImgDirectory() {
        FileUtils.deleteDir(IMG_CUT_DIR);
    }

    /**
     * 删除视频截取帧的临时文件夹
     */
    public static void deleteBitmapFileFromVideoCut() {
        FileUtils.deleteDir(VIDEO_CUT_DIR);
    }

    private static File saveBitmap(Bitmap bitmap, String dirPath) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirPath);
        // Returns null only when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Names come from the current millisecond, so two saves into one folder within the same
        // millisecond share a name and the later one overwrites.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail. Any transparency is lost in JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed whether writing succeeded or not. An error while closing is
            // dropped, because the result is already decided.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 保存图片到手机vgmap文件夹并通知相册
     */
    public static void saveToSystemGallery(Context context, Bitmap bitmap) {
        File file = saveBitmap(bitmap, ROOT_DIR);
        if (file == null) {
            return;
        }
        scanFile(context, file);
    }

    private static void scanFile(Context context, File file) {
        try {
            // Adds the file to the media store if it is not there yet. A failure is only logged,
            // so the broadcast below is still sent.
            getImageContentUri(context, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * H5传来的base64图片保存到手机vgmap文件夹
     */
    public static void decoderBase64File(String base64) throws Exception {
        // Both failures surface as `IOException`s carrying a message, which the caller must
        // handle.
        Bitmap bitmap = base64ToBitmap(base64);
        if (bitmap == null) {
            throw new IOException("图片数据错误");
        }
        File file = saveBitmap(bitmap, ROOT_DIR);
        if (file == null) {
            throw new IOException("图片保存失败");
        }
        scanFile(MyApplication.getContext(), file);
    }

    /**
     * H5传来的base64图片写成文件，用于分享；数据不是图片时为null
     */
    public static File getBase64FileToBitmap(String base64) {
        // A null bitmap passes straight through `saveBitmap`, which returns null.
        return saveBitmap(base64ToBitmap(base64), ROOT_DIR);
    }

    private static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // A data URL ("data:image/png;base64,....") carries its header before the comma.
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        // A null result from `Base64.decode` is treated as unreadable data. Bytes that are not an
        // image make `decodeByteArray` return null.
        byte[] bytes = Base64.decode(base64);
        if (bytes == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 文件路径转Uri，7.0以上经FileProvider
     */
    public static Uri pathToUri(Activity activity, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority, package name plus `.fileprovider`, must match the provider declared
            // by the app, or `getUriForFile` throws.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 图片文件在媒体库中的content Uri，不在媒体库时插入一条
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks the image up by its absolute path in the external images table.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A file missing from the disk is not inserted, and the method returns null.
        if (!imageFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If the insert gives no Uri, a plain file Uri is returned instead.
        return uri != null ? uri : Uri.fromFile(imageFile);
    }

    /**
     * 把View画成Bitmap
     */
    public static Bitmap saveViewToBitmap(Context context, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view not yet laid out is measured at the screen width exactly, with an unlimited
        // height, then laid out at that size.
        if (width <= 0 || height <= 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(ViewUtils.getPhoneWidth(context), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }
        // At least 1x1, because `createBitmap` rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so transparent parts of the view come out white rather than clear.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 截取当前页面
     */
    public static Bitmap screenShot(Activity activity) {
        return screenShot(activity, false);
    }

    /**
     * @param hasStatusBar false时去掉状态栏部分
     */
    public static Bitmap screenShot(Activity activity, boolean hasStatusBar) {
        View decorView = activity.getWindow().getDecorView();
        Bitmap bitmap = saveViewToBitmap(activity, decorView);
        if (hasStatusBar) {
            return bitmap;
        }
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // Uses the visible frame's top as the status-bar height, kept within 0 and height-1 so the
        // crop has at least one row. Example: height 1920 and top 72 give a crop from y 72 of
        // height 1848.
        int statusBarHeight = Math.max(0, Math.min(frame.top, bitmap.getHeight() - 1));
        return Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.getWidth(), bitmap.getHeight() - statusBarHeight);
    }

    /**
     * 识别图片中的二维码，没有时为null
     */
    public static Result checkBitmapHasQrcode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The ARGB pixels are copied into an array of width*height ints for the luminance source.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are looked for. TRY_HARDER spends more time searching for better
        // detection.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (Exception e) {
            // A bitmap with no code makes the reader throw, which is reported as null.
            return null;
        }
    }

    /**
     * 识别ImageView当前显示图片中的二维码
     */
    public static Result checkImgHasQrcode(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return checkBitmapHasQrcode(((BitmapDrawable) drawable).getBitmap());
        }
        // Drawables with no intrinsic size, such as plain colours, cannot be rendered here, so
        // they give null.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return checkBitmapHasQrcode(bitmap);
    }

    /**
     * 加载图片，占位图和错误图分别为placeholder和error，按width x height像素取图
     */
    public static void setGlideImage(Context context, String url, int placeholder, int error, int width, int height, ImageView imageView) {
        // `override` makes Glide fetch the image at `width` x `height` pixels instead of the
        // view's size.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error).override(width, height);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载图片并让ImageView宽度占满、高度按图片比例
     */
    public static void loadIntoUseFitWidths(Context context, String url, int placeholder, final ImageView imageView) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // FIT_XY fills the box exactly. The height set below matches the image's ratio, so
                // the image is not distorted.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                if (width <= 0) {
                    // Before layout the view's width is 0, so the screen width is used instead.
                    width = ViewUtils.getPhoneWidth(imageView.getContext());
                }
                if (resource.getIntrinsicWidth() > 0) {
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Example: a width of 1080 and a 600x400 image give a height of 720 plus the
                    // vertical padding.
                    params.height = Math.round(width * (float) resource.getIntrinsicHeight() / resource.getIntrinsicWidth())
                            + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    imageView.setLayoutParams(params);
                }
                // Returning false lets Glide go on and set the drawable into the view itself.
                return false;
            }
        }).into(imageView);
    }
}
