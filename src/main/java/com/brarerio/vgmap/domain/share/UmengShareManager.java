/*
 * Shares an IShareParams item through the Umeng social SDK. share maps the item's integer platform
 * code to a SHARE_MEDIA and stops with a toast if the matching client app is missing. It then
 * attaches link or image media and, if given a listener, bridges Umeng's callbacks back to that
 * integer code. The context must be an Activity, because it is cast for both the install check and
 * ShareAction.
 */
package com.brarerio.vgmap.domain.share;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.brarerio.vgmap.bean.umeng_share.IShareParams;
import com.brarerio.vgmap.bean.umeng_share.UmengShareImageItem;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.utils.ToastUtil;

public class UmengShareManager {

    public void share(@NonNull Context context, @NonNull IShareParams params) {
        share(context, params, null);
    }

    public void share(@NonNull Context context, @NonNull IShareParams params, @Nullable final SimpleShareListener listener) {
        final SHARE_MEDIA share_media = getShareType(params.getSharePlantform());
        // Any code other than 1 to 5 throws here, before any SDK call is made.
        if (share_media == null)
            throw new IllegalArgumentException("未知的平台类型：" + params.getSharePlantform());
        boolean isInstall = UMShareAPI.get(context).isInstall((Activity) context, share_media);
        if (!isInstall) {// 未安装应用
            String msg = getUnInstallMessage(params.getSharePlantform());
            // getUnInstallMessage returns a message for every code that getShareType accepts, so a
            // missing client always ends the share here.
            if (msg != null) {
                ToastUtil.toastCenter(context, msg);
                return;
            }
        }

        ShareAction action = new ShareAction((Activity) context)
                .setPlatform(share_media);
        // Items that are neither link nor image items get no media. The casts assume getUMMedia
        // returns the type that matches the item class.
        if (params instanceof UmengShareLinkItem)
            action.withMedia((UMWeb) params.getUMMedia(context));
        else if (params instanceof UmengShareImageItem)
            action.withMedia((UMImage) params.getUMMedia(context));

        // With no listener, no callback is registered and results are not reported.
        if (listener != null)
            action.setCallback(new UMShareListener() {
                // The start event is not forwarded, because SimpleShareListener has no counterpart
                // for it.
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    listener.onComplete(getPlantformName(share_media));
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    listener.onError(getPlantformName(share_media), throwable);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    listener.onCancel(getPlantformName(share_media));
                }
            });
        action.share();


    }

    // Platform codes: 1 QZone, 2 WeChat, 3 WeChat moments, 4 Sina Weibo, 5 QQ
    private SHARE_MEDIA getShareType(int sharePlantform) {
        // Returns null for unknown codes, which share turns into an IllegalArgumentException; for
        // example, 3 maps to WEIXIN_CIRCLE.
        SHARE_MEDIA share_media = null;
        switch (sharePlantform) {
            case 5:
                share_media = SHARE_MEDIA.QQ;
                break;
            case 1:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case 2:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case 3:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 4:
                share_media = SHARE_MEDIA.SINA;
        }
        return share_media;
    }

    private int getPlantformName(@NonNull SHARE_MEDIA media) {
        // Inverse of getShareType, so a listener sees the same code the item carried; for example,
        // WEIXIN_CIRCLE gives 3, and any other media gives -1.
        int name = -1;
        switch (media) {
            case QQ:
                name = 5;
                break;
            case QZONE:
                name = 1;
                break;
            case WEIXIN:
                name = 2;
                break;
            case WEIXIN_CIRCLE:
                name = 3;
                break;
            case SINA:
                name = 4;
                break;
        }
        return name;
    }

    /**
     * QQ and QZone share one message, as do WeChat and moments, since each pair uses the same
     * client; unknown codes give null.
     */
    @Nullable
    private String getUnInstallMessage(int sharePlantform) {
        String msg = null;
        switch (sharePlantform) {
            case 5:
            case 1:
                msg = "请先安装QQ客户端";
                break;
            case 2:
            case 3:
                msg = "请先安装微信客户端";
                break;
            case 4:
                msg = "请先安装新浪微博客户端";
                break;
        }
        return msg;
    }

}
