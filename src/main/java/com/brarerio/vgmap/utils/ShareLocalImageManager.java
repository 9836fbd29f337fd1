/*
 * Shares a web link through Umeng's ShareAction, using a local drawable resource as the thumbnail
 * and the URL, title and description from SmallAppShareData. setShareRadiusImageData must run
 * before shareByType, because sharing reads the activity, data, progress HUD, platform and
 * resource id stored there. The HUD must be non-null, since the result, error and cancel events
 * dismiss it. Share events are forwarded to an optional ShareCallBack. getEnumFromShareType turns
 * an integer code into the platform to share to.
 */
package com.brarerio.vgmap.utils;

import android.app.Activity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppShareData;

/**
 * 本地图片分享
 */

public class ShareLocalImageManager {
    public Activity mActivity;



    /**
     * Each call overwrites all five stored values used by the next shareByType.
     */
    public void setShareRadiusImageData(Activity activity, SmallAppShareData shareData,
                                        KProgressHUD hud, SHARE_MEDIA shareMedia, int localId) {
        mActivity = activity;
        mShareData = shareData;
        mHud = hud;
        mShareFrom = shareMedia;
        this.localId = localId;
    }

    private KProgressHUD mHud;
    private int localId;
    private SHARE_MEDIA mShareFrom;
    private SmallAppShareData mShareData;
    private ShareCallBack mShareCallBack;

    public ShareLocalImageManager() {
        super();
    }


    public void setShareCallBack(ShareCallBack shareCallBack) {
        mShareCallBack = shareCallBack;
    }

    /**
     * 开始分享
     */
    public void shareByType(){
        UMImage image = new UMImage(mActivity, localId);//资源文件
        UMImage thumb =  new UMImage(mActivity, localId);
        image.setThumb(thumb);

        // The shared media is this web link. It carries the URL, title, description and the
        // resource thumbnail.
        UMWeb web = new UMWeb(mShareData.shareUrl);
        web.setTitle(mShareData.shareTitle);
        web.setThumb(thumb);
        web.setDescription(mShareData.shareDesc);
        new ShareAction(mActivity)
                .setPlatform(mShareFrom)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // Start does not dismiss the HUD. Only the three end events do.
                        if (mShareCallBack != null) {
                            mShareCallBack.startCallBack(share_media);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        mHud.dismiss();
                        if (mShareCallBack != null) {
                            mShareCallBack.resultCallBack(share_media);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        mHud.dismiss();
                        if (mShareCallBack != null) {
                            mShareCallBack.errorCallBack(share_media, throwable);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        // A cancelled share is reported through finishCallBack, so implementers
                        // see cancellation there.
                        mHud.dismiss();
                        if (mShareCallBack != null) {
                            mShareCallBack.finishCallBack(share_media);
                        }
                    }
                })
                .share();
    }

    public static SHARE_MEDIA getEnumFromShareType(int shareType) {
        // 5 maps to QQ, 1 to QZONE, 4 to SINA and 2 to WEIXIN. Every other value, such as 0 or 3,
        // falls through to WEIXIN_CIRCLE.
        return shareType == 5 ? SHARE_MEDIA.QQ : shareType == 1 ?
                SHARE_MEDIA.QZONE : shareType == 4 ? SHARE_MEDIA.SINA :
                shareType == 2 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
    }


    public interface ShareCallBack {
        void startCallBack(SHARE_MEDIA share_media);

        void resultCallBack(SHARE_MEDIA share_media);

        void errorCallBack(SHARE_MEDIA share_media, Throwable throwable);

        void finishCallBack(SHARE_MEDIA share_media);
    }
}
