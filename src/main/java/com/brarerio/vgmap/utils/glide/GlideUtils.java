/*
 * Wraps Glide image loading in static helpers that mostly follow one pattern. A null view returns
 * at once. An empty or null URL shows a fallback resource or clears the view without starting a
 * request. Otherwise a RequestOptions holding placeholder, error, cache and transformation
 * settings is applied to a Glide request that loads into the ImageView. A resource id of 0 means
 * no placeholder or fallback, and several helpers use the view's current drawable as placeholder
 * so the old image stays visible during the load. The bitmap helpers subclass
 * BitmapImageViewTarget to act on the decoded bitmap, either passing it to a BitmapCallBack or
 * resizing the view from it.
 */
package com.brarerio.vgmap.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.weigets.CornerTransform;
import com.brarerio.vgmap.weigets.GlideBlurTransformer;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Desc: 统一管理Glide加载图片的风格
 */
public class GlideUtils {

    //加载网络图片
    public static void displayImage(@NonNull ImageView view, @NonNull String url) {
        if (view == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either case skips Glide and sets the
        // default image directly.
        if (!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image);
            Glide.with(view)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            view.setImageResource(R.mipmap.pre_default_image);
        }
    }

    /**
     *  加载网络图片，并缓存到内存和硬盘
     */
    public static void displayImageWithCache(@NonNull ImageView view, @NonNull String url){
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image);
            // Memory caching stays on, and DiskCacheStrategy.ALL keeps both the fetched data and
            // the decoded result on disk, so a repeat load of the same URL can avoid the network.
            requestOptions.skipMemoryCache(false);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(view)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            view.setImageResource(R.mipmap.pre_default_image);
        }
    }


    public static void displayImage(@NonNull ImageView view, @NonNull String url, @NonNull int res) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions();
            // A res of 0 counts as no resource: the request then has no placeholder or error
            // image, and an empty URL clears the view instead of showing a drawable.
            if (res != 0) {
                requestOptions.placeholder(res).error(res);
            }
            Glide.with(view)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            if (res != 0) {
                view.setImageResource(res);
            } else {
                view.setImageBitmap(null);
            }

        }
    }

    /**
     * Same flow as the three-argument displayImage, with memory caching and DiskCacheStrategy.ALL
     * added in the same call chain as the placeholder.
     */
    public static void displayImageWithCache(@NonNull ImageView view, @NonNull String url, @NonNull int res) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions();
            if (res != 0) {
                requestOptions.placeholder(res).error(res).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
            }
            Glide.with(view)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            if (res != 0) {
                view.setImageResource(res);
            } else {
                view.setImageBitmap(null);
            }

        }
    }

    /**
     * 加载指定圆角的图片，不使用缓存
     * @param topLeft
     * @param topRight
     * @param bottomLeft
     * @param bottomRight 传给CornerTransform.setExceptCorner的四个角
     * @param radius 圆角大小(dp)
     */
    public static void displayImagewithRadius(@NonNull ImageView view, @NonNull String url, @NonNull int res, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight, Context context, int radius) {
        // CommonUtil.dip2px turns the dp radius into pixels for CornerTransform, and
        // setExceptCorner receives the four flags exactly as passed.
        final CornerTransform transformation = new CornerTransform(context, CommonUtil.dip2px(context,radius));
        transformation.setExceptCorner(topLeft, topRight, bottomLeft, bottomRight);
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions();
            if (res != 0) {
                requestOptions.placeholder(res)
                        .error(res);
            }
            // The URL is loaded as a Bitmap with memory and disk caching both off, so every call
            // fetches and decodes it again. The request is bound to the given context rather than
            // to the view.
            Glide.with(context).asBitmap()
                    .apply(requestOptions)
                    .load(url)
                    .skipMemoryCache(true)//不缓存到内存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(transformation)
                    .into(view);
        } else {
            if (res != 0) {
                // With no URL, the res drawable is itself loaded through Glide so it gets the same
                // corner transform, rather than being set directly as in the other helpers.
                Glide.with(context).asBitmap()
                        .load(res)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(transformation)
                        .into(view);
            } else {
                view.setImageBitmap(null);
            }

        }
    }



    public static void displayImageWithError(@NonNull ImageView view, @NonNull String url, @NonNull int res, int error) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions();
            if (res != 0) {
                // res becomes the placeholder and error becomes the failure image, and both are
                // set only when res is not 0.
                requestOptions.placeholder(res).error(error);
            }
            Glide.with(view)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            if (res != 0) {
                view.setImageResource(res);
            } else {
                view.setImageBitmap(null);
            }

        }
    }


    /**
     * 圆角处理
     *
     * @param radius 圆角的大小
     */
    public static void displayImage(@NonNull ImageView view, @NonNull String url, @NonNull int res, int radius) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions();
            if (res != 0) {
                requestOptions.placeholder(res).error(res);
            }
            // CenterCrop runs first and the rounding second, so the corners are cut on the cropped
            // bitmap that fills the view. In the reverse order the crop could remove the rounded
            // corners.
            requestOptions
                    .transform(new CenterCrop(), new GlideRoundTransform(view.getContext(), radius));
            Glide.with(view)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            if (res != 0) {
                view.setImageResource(res);
            } else {
                view.setImageBitmap(null);
            }

        }
    }

    //加载无动画的圆角图片
    public static void displayImage5RadiusNoAnimate(@NonNull ImageView view, @NonNull String url, int radius) {
        RequestOptions requestOptions = new RequestOptions();
        // The view's current drawable serves as placeholder, keeping the previous image on screen
        // during the load, and dontAnimate stops Glide from cross-fading to the new one.
        requestOptions.placeholder(view.getDrawable());
        requestOptions
                .transform(new CenterCrop(), new GlideRoundTransform(view.getContext(), radius));
        requestOptions.error(R.mipmap.default_area_forums_logo);

        // An empty URL still goes through Glide with the default logo so it gets the same rounded
        // transform. That logo is also the error image when a URL fails.
        if (TextUtils.isEmpty(url)) {
            Glide.with(view)
                    .load(R.mipmap.default_area_forums_logo)
                    .dontAnimate()
                    .apply(requestOptions)
                    .into(view);
        } else {
            RequestManager requestManager = Glide.with(view);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(url).dontAnimate();
            requestBuilder.apply(requestOptions).into(view);
        }
    }

    public static void displayImageWithCenterCrop(@NonNull ImageView view, @NonNull String url, @NonNull int res) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions();
            if (res != 0) {
                requestOptions.placeholder(res).error(res);
            }

            Glide.with(view)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            if (res != 0) {
                view.setImageResource(res);
            } else {
                view.setImageBitmap(null);
            }

        }
    }

    /**
     * 处理模糊图片问题
     */
    public static void displayBlurImage(@NonNull String url, @NonNull ImageView view) {
        // bitmapTransform builds options holding only the GlideBlurTransformer, with 40 and 1
        // passed as given. There is no placeholder, and the URL reaches Glide even when empty.
        Glide.with(view.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformer(view.getContext(), 40, 1)))
                .into(view);
    }

    public static void displayBlurImageForForums(ImageView view, String logoUrl, int blurRadius) {
        if (view == null) {
            return;
        }
        // The current drawable is the placeholder, so the old image stays while the blurred one
        // loads. DiskCacheStrategy.ALL lets later loads read the blurred result back from disk.
        RequestOptions options = new RequestOptions().
                placeholder(view.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        BlurTransformation blurTransformation = new BlurTransformation(blurRadius);
        options.transform(blurTransformation);

        // With no logo URL, the default forum logo is blurred with the same options.
        if (TextUtils.isEmpty(logoUrl)) {
            Glide.with(view)
                    .load(R.mipmap.default_area_forums_logo)
                    .dontAnimate().apply(options)
                    .into(view);
        } else {
            RequestManager requestManager = Glide.with(view);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(logoUrl).dontAnimate();
            requestBuilder.apply(options).into(view);
        }
    }

    /**
     * 以Bitmap加载图片，显示并回调给callBack
     *
     * @param imgUrl
     * @param imageView
     */

    public static void adjustViewAutoHeightImage(@NonNull String imgUrl, @NonNull final ImageView imageView,
                                                 int placeHolderResId, BitmapCallBack callBack) {

        // A placeHolderResId of 0 leaves the request without a placeholder or error image.
        RequestOptions options = new RequestOptions();
        if (placeHolderResId != 0) {
            options.placeholder(placeHolderResId);
            options.error(placeHolderResId);
        }

        // A view target bound to the image view receives the bitmap, so a newer load on the
        // same view replaces the earlier one.
        Glide.with(imageView.getContext()).asBitmap()
                .load(imgUrl)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                            transition) {
                        // The callback sees the bitmap before super.onResourceReady puts it in the
                        // view. It is not called when the load fails, because Glide then reports a
                        // failure instead of a resource.
                        callBack.resultBitmap(resource);
                        super.onResourceReady(resource, transition);
                    }
                });

    }

    /**
     * 根据图片本身的宽高重新设置宽高
     */
    public static void adjustViewAutoSetSizeImage(@NonNull String imgUrl, @NonNull final ImageView imageView,
                                                  @NonNull final int sizeDp, int placeHolderResId) {
        RequestOptions options = new RequestOptions();
        if (placeHolderResId != 0) {
            options.placeholder(placeHolderResId);
            options.error(placeHolderResId);
        } else {
            // Without a placeholder id, color_107 fills both the placeholder and the error slot.
            options.error(R.color.color_107);
            options.placeholder(R.color.color_107);
        }

        Glide.with(imageView.getContext()).asBitmap()
                .load(imgUrl)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                            transition) {
                        // A null resource leaves the view untouched: it neither shows a bitmap nor
                        // resizes.
                        if (resource != null) {
                            // The longer side of the bitmap is set to sizeDp in pixels and the
                            // shorter side is scaled by the aspect ratio. For example, when dp2px
                            // gives 300, a 600x400 bitmap gets width 300 and height (int)(300 *
                            // 400f/600) = 200. A square bitmap takes the else branch, so both
                            // sides become 300.
                            int px = DensityUtil.dp2px(sizeDp);
                            super.onResourceReady(resource, transition);
                            // The cast requires the ImageView to sit in a RelativeLayout. Other
                            // layout params would throw ClassCastException here, after the bitmap
                            // is already shown.
                            RelativeLayout.LayoutParams pparams = (RelativeLayout.
                                    LayoutParams) imageView.getLayoutParams();
                            if (resource.getHeight() > resource.getWidth()) {
                                pparams.height = px;
                                pparams.width = (int) (px * ((float) (resource.getWidth()) / resource
                                        .getHeight()));
                            } else {
                                pparams.width = px;
                                pparams.height = (int) (px * ((float) (resource.getHeight()) /
                                        resource
                                                .getWidth()));
                            }
                            imageView.setLayoutParams(pparams);
                        }


                    }
                });
    }

    public static void loadImageSkipMemory(Context activity, ImageView imageView, String url, int placeHold) {
        // Memory cache is skipped and disk cache is off, so each call reads the URL from its
        // source. Only a placeholder is set, with no error image.
        Glide.with(activity)
                .load(url)
                .placeholder(placeHold)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Receives the decoded bitmap from adjustViewAutoHeightImage on success, on the main thread
     * where Glide delivers it to the view target.
     */
    public interface BitmapCallBack {
        void resultBitmap(Bitmap bitmap);
    }
}
