/*
 * Shows a full-screen pager of zoomable images taken from a fixed set of drawable resources, with
 * a row of dot indicators that marks the current page. The length of imgArray sets how many photo
 * views, pages and dots are built, so every index used in the listeners lines up across them. A
 * page gets its bitmap from Glide only when it is selected, and page 0 is loaded up front. Tapping
 * any photo closes the activity.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.dynamic_picture_browser;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.netease.nim.uikit.common.ui.widget.CustomPhotoView;
import com.brarerio.vgmap.weigets.PhotoViewViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ModelBigPicActivity extends BaseActivity {

    private PhotoViewViewPager vp_guide;
    private LinearLayout ll_container;

    private int mCurrentIndex = 0;
/**
 * Resource IDs for the pages. Its length fixes the page count, and the pager, dot and Glide
 * callbacks all index into it by page position.
 */
private int[] imgArray = {R.mipmap.agency_self_default, R.mipmap.guanzhu_default, R.mipmap.head_default,R.mipmap.me_default};
    private List<PhotoView> mPhotoViewList;
    private List<ImageView> imgList;
    private List<ImageView> mImgList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_big_pic;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        vp_guide = (PhotoViewViewPager) findViewById(R.id.vp_guide);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);

        mPhotoViewList = new ArrayList<>();
        mImgList = new ArrayList<>();
        imgList = new ArrayList<>();

        // Builds one zoomable view per resource. The same instances go into mPhotoViewList, which
        // is used to set bitmaps by index, and into imgList, which becomes the pager's page list.
        for (int i = 0; i < imgArray.length; i++) {
            CustomPhotoView photoView = new CustomPhotoView(this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            photoView.setClickable(true);
            photoView.setOnPhotoTapListener(new MyOnTabListener());
            mPhotoViewList.add(photoView);
            imgList.add(photoView);
        }

        // Only page 0 is loaded here. Every other page is filled in onPageSelected, so a page that
        // was never selected shows no image.
        Glide.with(this).asBitmap().load(imgArray[0]).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mPhotoViewList.get(0).setImageBitmap(resource);
            }

        });
        // Builds one dot per resource. The dot at mCurrentIndex (0) starts enabled. Every dot
        // after the first gets a 20 px left margin, so with four resources there are three 20 px
        // gaps between the dots.
        for (int i = 0; i < imgArray.length; i++) {
            ImageView img = new ImageView(this);
            img.setImageResource(imgArray[i]);
            mImgList.add(img);

            ImageView dot = new ImageView(this);
            if (i == mCurrentIndex) {
                dot.setImageResource(R.drawable.dot_enable);
            } else {
                dot.setImageResource(R.drawable.dot_disable);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = 20;
            }
            dot.setLayoutParams(params);
            ll_container.addView(dot);
        }
        vp_guide.setAdapter(new MyAdapter(imgList));

        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs many times during a drag. Each call marks the view at the reported
                // position clickable and attaches a new close-on-tap listener.
                mPhotoViewList.get(position).setClickable(true);
                mPhotoViewList.get(position).setOnPhotoTapListener(new MyOnTabListener());
            }

            @Override
            public void onPageSelected(int position) {
                // Clearing every dot before lighting the selected one keeps exactly one dot
                // enabled. The loop assumes the first imgArray.length children of ll_container are
                // the dots added above.
                for (int i = 0; i < imgArray.length; i++) {
                    ImageView imageView = (ImageView) ll_container.getChildAt(i);
                    imageView.setImageResource(R.drawable.dot_disable);
                }
                ImageView imageView = (ImageView) ll_container.getChildAt(position);
                imageView.setImageResource(R.drawable.dot_enable);

                // The image is reloaded each time a page is selected, including revisits. The
                // callback sets the bitmap on the view at the position captured when that page was
                // selected.
                Glide.with(ModelBigPicActivity.this).asBitmap().load(imgArray[position]).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mPhotoViewList.get(position).setImageBitmap(resource);
                    }

                });
                ll_container.postInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //点击事件回调
    class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {
        /**
         * A tap anywhere on a photo finishes the activity.
         */
        @Override
        public void onPhotoTap(View view, float x, float y) {
            finish();
        }
    }

    /**
     * Serves prebuilt views instead of inflating them. instantiateItem attaches the view at a
     * position and returns it as the page key, isViewFromObject compares that key by identity, and
     * destroyItem detaches the same view.
     */
    public class MyAdapter extends PagerAdapter {
        private List<ImageView> mViewList;

        public MyAdapter(List<ImageView> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public ImageView instantiateItem(ViewGroup container, int position) {
            ImageView view = mViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }
    }
}
