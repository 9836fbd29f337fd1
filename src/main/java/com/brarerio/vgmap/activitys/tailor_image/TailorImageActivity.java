/*
 * Runs an image-crop screen. ClipOptions packs the aspect ratio, input and output paths, tip text
 * and tip color into Intent extras and starts the activity for a result. onCreate reads the
 * options back, configures the ClipImageView and decodes the input downscaled and upright; a
 * failed decode toasts and cancels at once. Confirming crops the image, writes it as JPEG to
 * outputPath and returns RESULT_OK with the same options, while cancel returns RESULT_CANCELED.
 * The layout is built in code rather than inflated.
 */
package com.brarerio.vgmap.activitys.tailor_image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.ClipImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪：按 ClipOptions 的宽高比裁剪 inputPath 的图片，保存到 outputPath，
 * 以 RESULT_OK 返回（结果里带着同样的 ClipOptions）
 */
public class TailorImageActivity extends AppCompatActivity {

    /**
     * start(...) 打开裁剪页所用的请求码
     */
    public static final int REQUEST_CODE_CLIP = 1100;
    /**
     * 解码时图片长边的上限，更大的图片按 2 的倍数缩小
     */
    private static final int MAX_SIDE = 2048;

    ClipImageView mClipImageView;
    TextView mTvCancel;
    TextView mTvClip;
    RelativeLayout mBottom;

    private ClipOptions mOptions;
    private Unbinder mUnbinder;

    public static ClipOptions prepare() {
        return new ClipOptions();
    }

    /**
     * 按 x:y 裁剪，结果以 REQUEST_CODE_CLIP 返回
     */
    public static void start(Activity activity, String inputPath, String outputPath, int x, int y) {
        // Builds options with the given ratio and paths, no tip and the default tip color, and
        // uses REQUEST_CODE_CLIP, so onActivityResult should match that code.
        prepare().aspectX(x).aspectY(y).inputPath(inputPath).outputPath(outputPath).startForResult(activity, REQUEST_CODE_CLIP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        mUnbinder = ButterKnife.bind(this);

        // Options are read before the view is configured and before decoding, since both use their
        // fields. Missing extras fall back to 1:1 and null paths.
        mOptions = ClipOptions.createFromBundle(getIntent());
        mClipImageView.setAspect(mOptions.aspectX, mOptions.aspectY);
        mClipImageView.setTip(mOptions.tip);
        // textColor 0 is the unset value from createFromBundle, so in that case the ClipImageView
        // keeps its own tip color.
        if (mOptions.textColor != 0) {
            mClipImageView.setTipColor(mOptions.textColor);
        }
        Bitmap bitmap = decode(mOptions.inputPath);
        // Covers an empty path, a missing file and an undecodable file alike; the screen closes
        // without showing the cropper.
        if (bitmap == null) {
            ToastUtil.toastCenter(this, "图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mClipImageView.setImageBitmap(bitmap);
    }

    /**
     * Builds a black full-screen root with the crop view filling it. A 56dp semi-transparent bar
     * at the bottom holds cancel on the left and done on the right. Each view gets an R.id so
     * onViewClicked can tell the buttons apart.
     */
    private View createContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ClipImageView clipImageView = new ClipImageView(this);
        clipImageView.setId(R.id.clip_image_view);
        root.addView(clipImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout bottom = new RelativeLayout(this);
        bottom.setId(R.id.bottom);
        bottom.setBackgroundColor(Color.parseColor("#99000000"));
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(this, 56), Gravity.BOTTOM));

        TextView tvCancel = createButton(R.id.tv_cancel, "取消");
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bottom.addView(tvCancel, cancelParams);

        TextView tvClip = createButton(R.id.tv_clip, "完成");
        RelativeLayout.LayoutParams clipParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottom.addView(tvClip, clipParams);
        return root;
    }

    private TextView createButton(int id, String text) {
        TextView textView = new TextView(this);
        textView.setId(id);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        // Horizontal padding only; the height comes from the bar's MATCH_PARENT.
        int padding = ViewUtils.dp2px(this, 20);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    /**
     * 按长边不超过 MAX_SIDE 缩小解码，并按照片的 EXIF 方向转正
     */
    private static Bitmap decode(String path) {
        // Returns null in three cases: an empty path, a missing file, or a file BitmapFactory
        // cannot decode.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass reads only width and height without allocating pixels; those sizes drive
        // the sample size.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // inSampleSize doubles until the long side divided by it is at most MAX_SIDE. For
        // 4000x3000: 4000 > 2048 gives 2, then 2000 fits, so the image decodes at about 2000x1500.
        // Integer division makes a 4096 side stop at 2. With no readable size, the loop exits at
        // 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            // An IOException leaves degree at 0, so the bitmap is returned as decoded.
            // Orientations other than the three plain rotations, such as the mirrored ones, are
            // also left as decoded.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // For 90 and 270 the rotated copy swaps width and height; filter true smooths the
            // resampling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_clip:
                clipAndFinish();
                break;
            default:
                break;
        }
    }

    private void clipAndFinish() {
        // A null crop or a failed save keeps the screen open with a toast so the user can retry;
        // no result is set in that case.
        Bitmap clipped = mClipImageView.clip();
        if (clipped == null || !save(clipped, mOptions.outputPath)) {
            ToastUtil.toastCenter(this, "图片裁剪失败，请重试");
            return;
        }
        Intent result = new Intent();
        // The result carries every option, so the caller can read the file location via
        // ClipOptions.createFromBundle(data).getOutputPath().
        mOptions.putTo(result);
        setResult(RESULT_OK, result);
        finish();
    }

    private static boolean save(Bitmap bitmap, String outputPath) {
        if (TextUtils.isEmpty(outputPath)) {
            return false;
        }
        File file = new File(outputPath);
        // Missing parent folders are created first. The mkdirs result is ignored; if the folder
        // still doesn't exist, opening the stream throws FileNotFoundException, which the
        // IOException handler turns into false.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes JPEG at quality 90 and returns the compress result; the finally block closes
            // the stream after success or failure.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 裁剪参数：链式设置后 startForResult 打开裁剪页；onActivityResult 中用 createFromBundle 读回
     */
    public static class ClipOptions {

        private static final String EXTRA_ASPECT_X = "aspectX";
        private static final String EXTRA_ASPECT_Y = "aspectY";
        private static final String EXTRA_INPUT_PATH = "inputPath";
        private static final String EXTRA_OUTPUT_PATH = "outputPath";
        private static final String EXTRA_TIP = "tip";
        private static final String EXTRA_TEXT_COLOR = "textColor";

        /**
         * With no ratio set, the crop is a 1:1 square.
         */
        private int aspectX = 1;
        private int aspectY = 1;
        private String inputPath;
        private String outputPath;
        private String tip;
        private int textColor;

        public ClipOptions aspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public ClipOptions aspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public ClipOptions inputPath(String inputPath) {
            this.inputPath = inputPath;
            return this;
        }

        public ClipOptions outputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        /**
         * 裁剪框下方的提示文字
         */
        public ClipOptions tip(String tip) {
            this.tip = tip;
            return this;
        }

        /**
         * 提示文字的颜色
         */
        public ClipOptions setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public String getOutputPath() {
            return outputPath;
        }

        public void startForResult(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, TailorImageActivity.class);
            putTo(intent);
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Shared by startForResult and the result Intent, so the keys written here are exactly the
         * ones createFromBundle reads back.
         */
        private void putTo(Intent intent) {
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            intent.putExtra(EXTRA_INPUT_PATH, inputPath);
            intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
            intent.putExtra(EXTRA_TIP, tip);
            intent.putExtra(EXTRA_TEXT_COLOR, textColor);
        }

        public static ClipOptions createFromBundle(Intent intent) {
            return new ClipOptions()
                    .aspectX(intent.getIntExtra(EXTRA_ASPECT_X, 1))
                    .aspectY(intent.getIntExtra(EXTRA_ASPECT_Y, 1))
                    .inputPath(intent.getStringExtra(EXTRA_INPUT_PATH))
                    .outputPath(intent.getStringExtra(EXTRA_OUTPUT_PATH))
                    .tip(intent.getStringExtra(EXTRA_TIP))
                    .setTextColor(intent.getIntExtra(EXTRA_TEXT_COLOR, 0));
        }
    }
}
