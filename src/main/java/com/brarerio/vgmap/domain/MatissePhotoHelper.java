/*
 * Wraps runtime permission requests around the media picker launches that screens use. Every
 * launcher asks AndPermission for storage write and camera together. On denial it toasts and opens
 * the app's settings page, but only when the system reports the permissions as permanently denied.
 * On grant it configures a Matisse builder and starts the picker for a request code. The caller
 * receives the selection in its activity result, where handleReturnImagePath turns one returned
 * entry into a file path, re-encoding .webp files.
 */
package com.brarerio.vgmap.domain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.engine.impl.GlideEngine;
import com.brarerio.vgmap.matisse.engine.impl.PicassoEngine;
import com.brarerio.vgmap.matisse.internal.entity.CaptureStrategy;
import com.brarerio.vgmap.matisse.internal.utils.MediaFilter;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 *  现支持单图、多图选择，以及单视频选择；
 *  包括获取调取相机的false判断和对应的toast提示和intent跳转提示；
 *  最后处理文件/图片/视频路径选择器返回也在当前类中封装了一个方法
 *
 * */
public class MatissePhotoHelper {

    /**
     * Every launcher requests this array as one group, and the same array goes to
     * hasAlwaysDeniedPermission, so adding a permission here makes every picker require it before
     * opening.
     */
    public static String[] PERMISSIONS =
            {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            };
    /**
     * Result code used by selectPhoto(Activity, int, Set), selectfromalbum and
     * selectFragmentPhoto; the other launchers take the code from the caller, so the receiving
     * onActivityResult must compare against whichever one was passed.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Shown centred just before the settings page opens, and only on permanent denial.
     */
    public static final String NO_PERMISSION_HINT = "请先开启蔚来地图拍照及读写权限哦～";

    /**
     * 动态权限申请后打开图片选择器（可拍照），结果以 REQUEST_CODE_CHOOSE 返回
     */
    public static void selectPhoto(Activity context,int count,Set<MimeType> mMediaTypes){

        // The request is only built here and fires on start(); both callbacks run later, so
        // nothing after this statement can assume the picker is open. A plain denial does nothing,
        // which leaves the caller free to try again; only a permanent denial sends the user to the
        // settings page, because the system permission dialog is no longer shown.
        AndPermission.with(context).runtime().permission(PERMISSIONS).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(context, MatissePhotoHelper.PERMISSIONS)) {
                    //invite the user to open all permissions
                    ToastUtil.toastCenter(context, NO_PERMISSION_HINT);
                    context.startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // countable(count > 1) turns on numbered selection only for multiple choice: count
                // 1 gives a plain single pick and count 9 gives numbered picks up to nine. The
                // camera entry stores its file through the same FileProvider authority that
                // UpdateManager.openFile uses. Every launcher passes the same MediaFilter
                // arguments, 20 * 1024 * 1024 (20,971,520) and 4f.
                LogUtils.i("权限判断","允许");
                //allow the permissions
                Matisse.from(context)
                        .choose(mMediaTypes, false)
                        .countable(count > 1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true,"com.brarerio.vgmap.test.fileprovider"))
                        .maxSelectable(count)
                        .addFilter(new MediaFilter(20 * 1024 * 1024, 4f))
                        .showSingleMediaType(true)
                        .gridExpectedSize(
                                context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        }).start();
    }

    /**
     * 选择视频
     */
    public static void selectVideo(Activity context,int count,Set<MimeType> mMediaTypes,int REQUEST_CODE){

        // Same permission flow as selectPhoto, but the builder sets no camera entry, grid size,
        // orientation lock or image engine, and the result comes back under the caller's
        // REQUEST_CODE.
        AndPermission.with(context).runtime().permission(PERMISSIONS).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(context, MatissePhotoHelper.PERMISSIONS)) {
                    //invite the user to open all permissions
                    ToastUtil.toastCenter(context, NO_PERMISSION_HINT);
                    context.startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // The media kinds come only from mMediaTypes, so the caller must pass a video set
                // to get videos.
                LogUtils.i("权限判断","允许");
                //allow the permissions
                Matisse.from(context)
                        .choose(mMediaTypes, false)
                        .countable(count > 1)
                        .addFilter(new MediaFilter(20 * 1024 * 1024, 4f))
                        .showSingleMediaType(true)
                        .maxSelectable(count)
                        .forResult(REQUEST_CODE);

            }
        }).start();
    }
    /**
     * 动态权限申请后打开图片选择器（可拍照），结果以传入的 code 返回
     * */
    public static void selectPhoto(Activity context, int count, int code,Set<MimeType> mMediaTypes){
        // Builds the same picker as selectPhoto(Activity, int, Set) but delivers the result under
        // the caller's code instead of REQUEST_CODE_CHOOSE; selectPhotoChooseRequestCode repeats
        // this exact configuration.
        AndPermission.with(context).runtime().permission(PERMISSIONS).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(context, MatissePhotoHelper.PERMISSIONS)) {
                    //invite the user to open all permissions
                    ToastUtil.toastCenter(context, NO_PERMISSION_HINT);
                    context.startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","允许");
                //allow the permissions
                Matisse.from(context)
                        .choose(mMediaTypes, false)
                        .countable(count > 1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true,"com.brarerio.vgmap.test.fileprovider"))
                        .maxSelectable(count)
                        .addFilter(new MediaFilter(20 * 1024 * 1024, 4f))
                        .showSingleMediaType(true)
                        .gridExpectedSize(
                                context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(code);

            }
        }).start();
    }

    /**
     * 动态权限申请后从相册选择图片
     * */
    public static void selectfromalbum(Activity context,int count){
        // Fixes the media set to images through MimeType.ofImage() and applies the Matisse_Zhihu
        // theme with the Picasso engine, while the other launchers use Glide. There is no camera
        // entry, and the result uses REQUEST_CODE_CHOOSE.
        AndPermission.with(context).runtime().permission(PERMISSIONS).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(context, MatissePhotoHelper.PERMISSIONS)) {
                    //invite the user to open all permissions
                    ToastUtil.toastCenter(context, NO_PERMISSION_HINT);
                    context.startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","允许");
                //allow the permissions
                Matisse.from(context)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Zhihu)
                        .countable(count > 1)
                        .addFilter(new MediaFilter(20 * 1024 * 1024, 4f))
                        .showSingleMediaType(true)
                        .maxSelectable(count)
                        .imageEngine(new PicassoEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        }).start();
    }


    /**
     * 在 Fragment 中动态权限申请后打开图片选择器（可拍照）
     */
    public static void selectFragmentPhoto(BaseFragment context, int count, Set<MimeType> mMediaTypes){

        // Permissions are requested through the fragment, the toast uses its Context and the
        // picker starts from its host Activity, so the fragment must still be attached when the
        // callbacks run; getContext() and getActivity() return null once it is detached.
        AndPermission.with(context).runtime().permission(PERMISSIONS).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(context, MatissePhotoHelper.PERMISSIONS)) {
                    //invite the user to open all permissions
                    ToastUtil.toastCenter(context.getContext(), NO_PERMISSION_HINT);
                    context.startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","允许");
                //allow the permissions
                Matisse.from(context.getActivity())
                        .choose(mMediaTypes, false)
                        .countable(count > 1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true,"com.brarerio.vgmap.test.fileprovider"))
                        .maxSelectable(count)
                        .addFilter(new MediaFilter(20 * 1024 * 1024, 4f))
                        .showSingleMediaType(true)
                        .gridExpectedSize(
                                context.getActivity().getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);

            }
        }).start();
    }


    /**
     * 动态权限申请后打开图片选择器（可拍照），结果以传入的 code 返回
     * */
    public static void selectPhotoChooseRequestCode(Activity context, int count, int code,Set<MimeType> mMediaTypes){
        // Same permission flow and picker configuration as selectPhoto(Activity, int, int, Set);
        // the selection arrives under code.
        AndPermission.with(context).runtime().permission(PERMISSIONS).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(context, MatissePhotoHelper.PERMISSIONS)) {
                    //invite the user to open all permissions
                    ToastUtil.toastCenter(context, NO_PERMISSION_HINT);
                    context.startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","允许");
                //allow the permissions
                Matisse.from(context)
                        .choose(mMediaTypes, false)
                        .countable(count > 1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true,"com.brarerio.vgmap.test.fileprovider"))
                        .maxSelectable(count)
                        .addFilter(new MediaFilter(20 * 1024 * 1024, 4f))
                        .showSingleMediaType(true)
                        .gridExpectedSize(
                                context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(code);

            }
        }).start();
    }

    /**
     * Reads the path at position from the picker result carried by data; List.get throws if
     * position lies outside the returned list, e.g. position 2 when two items were chosen. A path
     * containing .webp anywhere is decoded to a Bitmap and written out again through
     * BitmapUtil.saveBitmapFile, and the new file's path is returned in its place; every other
     * path is returned unchanged.
     */
    public static String handleReturnImagePath(Intent data,int position){
        String url  = Matisse.obtainPathRduceResult(data).get(position);
        if (url.contains(".webp")){
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            File file = BitmapUtil.saveBitmapFile(bitmap);
            url = file.getPath();
        }
        return url;
    }

    /**
     *全选媒体选择器
     * @param maxImage 图片最多可选数量
     * @param maxVideo 视频最多可选数量
     */
    public static void selectAll(Activity context, int maxImage, int maxVideo,int requestCode,boolean singleMediaType){
        // Lets the user pick images and videos with separate limits, e.g. maxImage 9 and maxVideo
        // 1, so countable is always on. The second argument of choose is !singleMediaType, so
        // passing true hands false to the picker, as the other launchers do. The grid is fixed at
        // three columns rather than sized from resources.
        AndPermission.with(context).runtime().permission(PERMISSIONS).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(context, MatissePhotoHelper.PERMISSIONS)) {
                    //invite the user to open all permissions
                    ToastUtil.toastCenter(context, NO_PERMISSION_HINT);
                    context.startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","允许");

                Matisse.from(context)
                        .choose( MimeType.ofAll(), !singleMediaType)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true,"com.brarerio.vgmap.test.fileprovider"))
                        .maxSelectablePerMediaType(maxImage, maxVideo)
                        .addFilter(new MediaFilter(20 * 1024 * 1024, 4f))
                        .spanCount(3)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(requestCode);

            }
        }).start();
    }


    /**
     *IM端消息栏图像选择器
     */
    public static void selectIMPhotoAndVideo(Activity context,int code){
        // Opens all media types without camera or numbering, capped at nine items in a four-column
        // grid, and returns the selection under the caller's code.
        AndPermission.with(context).runtime().permission(PERMISSIONS).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(context, MatissePhotoHelper.PERMISSIONS)) {
                    //invite the user to open all permissions
                    ToastUtil.toastCenter(context, NO_PERMISSION_HINT);
                    context.startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtils.i("权限判断","允许");

                Matisse.from(context)
                        .choose( MimeType.ofAll(),false )
                        .countable(false)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true,"com.brarerio.vgmap.test.fileprovider"))
                        .maxSelectable(9)
                        .addFilter(new MediaFilter(20 * 1024 * 1024, 4f))
                        .spanCount(4)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(code);

            }
        }).start();
    }



}
