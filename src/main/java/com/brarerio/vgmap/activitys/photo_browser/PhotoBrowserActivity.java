/*
 * Shows a list of image URLs passed in the launching intent as swipeable, zoomable pages, loading
 * each page's bitmap with Glide only when it is the start page or becomes selected. The intent
 * also carries the start index, an optional JSON array of per-page captions and an optional title.
 * One progress HUD is shared by all loads: it is shown at start and when a selected page has no
 * image yet, and any finished or failed load dismisses it. Tapping a photo closes the screen,
 * while a long press scans the shown bitmap for a QR code and opens a dialog with a save option,
 * plus a QR option when decoding succeeded.
 */
package com.brarerio.vgmap.activitys.photo_browser;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.photo_browser.adapter.PhotoViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.netease.nim.uikit.common.ui.widget.CustomPhotoView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.PhotoViewViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 照片浏览
 */
public class PhotoBrowserActivity extends BaseActivity {

    /**
     * Intent extra keys: KEY_LIST holds a string ArrayList, KEY_POSITION an int index into it,
     * KEY_DES a JSON string array matched to the list by index, and KEY_NAME the title text.
     */
    public static final String KEY_LIST = "list";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DES = "describe";
    public static final String KEY_NAME = "orgName";

    @BindView(R.id.tv_title)
    TextView orgName;
    @BindView(R.id.viewpager)
    PhotoViewViewPager viewpager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * urlList and position come from the intent; position is the start page and is shadowed by the
     * page listener's own parameter below.
     */
    private List<String> urlList;
    private int position;
    /**
     * Shared by the first load and every page-selected load, so whichever Glide callback fires
     * dismisses it.
     */
    private KProgressHUD hud;
    /**
     * Captions indexed like urlList; this stays null when the extra is missing or cannot be
     * parsed.
     */
    private String[] describe;
    PhotoViewPagerAdapter pagerAdapter;

    DialogMultiSelect multiSelectDialog;

    @Override
    protected String getPageName() {
        return "照片浏览";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_browser;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        setTopStatusBarColor(R.color.list_item_text_color, R.color.white);

        // Shown before any image exists and dismissed by the first Glide callback.
        hud = HUDUtils.create(this, "");
        hud.show();

        urlList = getIntent().getStringArrayListExtra(KEY_LIST);
        // Falls back to page 0 when the extra is absent.
        position = getIntent().getIntExtra(KEY_POSITION, 0);

        String desc = getIntent().getStringExtra(KEY_DES);
        String name = getIntent().getStringExtra(KEY_NAME);

        if (!TextUtils.isEmpty(name)) {
            orgName.setText(name);
        } else {
            orgName.setVisibility(View.GONE);
        }

        // Parsing is tried only on text that looks like an array, e.g. "[\"a\",\"b\"]" gives
        // {"a","b"}; any parse error leaves describe null, so every caption is hidden.
        if (!TextUtils.isEmpty(desc) && desc.startsWith("[") && desc.endsWith("]")) {
            try {
                describe = new Gson().fromJson(desc, String[].class);
            } catch (Exception e) {
                describe = null;
            }
        }

        // One empty view per URL is created up front and images load lazily; both lists hold the
        // same views, viewList for the adapter and photoViews for lookup by page index.
        List<View> viewList = new ArrayList<>();
        final List<PhotoView> photoViews = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            CustomPhotoView photoView = new CustomPhotoView(this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setClickable(true);
            photoView.setOnPhotoTapListener(new MyOnTabListener());
            // Each listener keeps its own view so it reads that page's bitmap, not the current
            // one.
            photoView.setOnLongClickListener(new MyLongClickListener(photoView));
            photoViews.add(photoView);
            viewList.add(photoView);
        }
        // Nothing is loaded or attached unless the start index is inside the list; with 3 URLs and
        // position 3 the pager gets no adapter and the HUD stays up.
        if (urlList.size() > position) {
            Glide.with(this)
                    .asBitmap()
                    .load(urlList.get(position))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Reads the field, i.e. the start page, when the bitmap arrives later.
                            photoViews.get(PhotoBrowserActivity.this.position).setImageBitmap(resource);
                            hud.dismiss();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            hud.dismiss();
                        }
                    });
            pagerAdapter = new PhotoViewPagerAdapter(viewList);
            viewpager.setAdapter(pagerAdapter);
            // The counter is 1-based: start index 2 of 5 URLs shows "3/5".
            tvPosition.setText((position + 1) + "/" + urlList.size());


            // The caption is shown only when the array reaches this index and the entry is
            // non-empty; ScrollingMovementMethod lets a long caption scroll inside the TextView.
            if (describe != null && describe.length > position && !TextUtils.isEmpty(describe[position])) {
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText(describe[position]);
                tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
            } else {
                tvDes.setVisibility(View.GONE);
            }

            // Set before the listener is registered, so the start page, already loading above, is
            // not loaded a second time through onPageSelected.
            viewpager.setCurrentItem(position);
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private boolean reset = false;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Re-attaches the tap-to-close behaviour on the page under the scroll during
                    // each scroll callback.
                    photoViews.get(position).setClickable(true);
                    photoViews.get(position).setOnPhotoTapListener(new MyOnTabListener());
                }

                @Override
                public void onPageSelected(final int position) {
                    photoViews.get(position).setClickable(true);
                    photoViews.get(position).setOnPhotoTapListener(new MyOnTabListener());
                    // The HUD shows only for a page without an image, but the load below runs
                    // either way and its callbacks dismiss the HUD.
                    if (photoViews.get(position).getDrawable() == null) {
                        hud.show();
                    }
                    tvPosition.setText((position + 1) + "/" + urlList.size());
                    if (describe != null && describe.length > position && !TextUtils.isEmpty(describe[position])) {
                        tvDes.setVisibility(View.VISIBLE);
                        tvDes.setText(describe[position]);
                        tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
                    } else {
                        tvDes.setVisibility(View.GONE);
                    }

                    // The callback uses the final parameter, so the bitmap lands on the page that
                    // was selected even if the user has swiped on since.
                    Glide.with(PhotoBrowserActivity.this)
                            .asBitmap()
                            .load(urlList.get(position))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    photoViews.get(position).setImageBitmap(resource);
                                    hud.dismiss();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    hud.dismiss();
                                }
                            });
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * 点击关闭
     */
    class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {
        /**
         * Any tap on the photo closes the browser.
         */
        @Override
        public void onPhotoTap(View view, float x, float y) {
            finish();
        }
    }

    /**
     * Handles a long press by scanning that page's bitmap for a QR code and offering actions in a
     * dialog.
     */
    class MyLongClickListener implements View.OnLongClickListener {

        private PhotoView photoView;

        public MyLongClickListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onLongClick(View view) {
            //获取图形,转成二进制图片
            BitmapDrawable bd = (BitmapDrawable) photoView.getDrawable();
            // No image loaded yet: the press is consumed without a dialog.
            if (bd == null) {
                return true;
            }
            Bitmap bm = bd.getBitmap();

            // data 只包含有RGB值的颜色数值
            int width = bm.getWidth();
            int height = bm.getHeight();
            // One ARGB int per pixel with row stride equal to width; a 1080x1920 bitmap needs
            // 2,073,600 ints.
            int[] data = new int[width * height];
            bm.getPixels(data, 0, width, 0, 0, width, height);

            //新建一个RGBLuminanceSource对象
            RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(width, height, data);
            //将图片转换成二进制图片
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(rgbLuminanceSource));

            //初始化解析对象
            QRCodeReader reader = new QRCodeReader();
            //开始解析
            Result result = null;
            try {
                // Each decode failure is caught and printed, leaving result null.
                result = reader.decode(binaryBitmap);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }

            final Result finalResult = result;

            final String[] items;
            // Item order matters: onItemClick treats index 0 as save and any other index as the QR
            // entry, which exists only when decoding succeeded.
            if (result == null) {
                items = new String[]{"保存图片"};
            } else {
                items = new String[]{"保存图片", "识别二维码"};
            }
            multiSelectDialog = new DialogMultiSelect(PhotoBrowserActivity.this, items, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        // Re-reads the view's drawable at click time and saves that bitmap.
                        BitmapUtil.saveToSystemGallery(PhotoBrowserActivity.this, ((BitmapDrawable) photoView.getDrawable()).getBitmap());
                        multiSelectDialog.dismiss();
                        Toast.makeText(PhotoBrowserActivity.this, "图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reached only when result is non-null, because the second item is added
                        // only then; the decoded text is logged.
                        LogUtils.i("识别二维码内容", finalResult.getText());
                    }
                }
            });
            multiSelectDialog.setFormat(1);
            multiSelectDialog.show();

            // Returning true consumes the long press.
            return true;
        }

        /**
         * Returns true when x and y differ by at most 22, e.g. (100,120) gives true and (100,123)
         * false.
         */
        public boolean check_space(float x, float y) {
            if (Math.abs(x - y) <= 22) {
                return true;
            } else {
                return false;
            }
        }
    }

}
