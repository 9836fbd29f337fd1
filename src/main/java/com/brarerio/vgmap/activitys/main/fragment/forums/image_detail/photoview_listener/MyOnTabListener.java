/*
 * Forwards a tap on the photo from PhotoViewAttacher to a ListenerCallBack. The tap coordinates
 * are dropped, and nothing happens when no callback was given.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.photoview_listener;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 全屏单击事件：交给调用方处理（如关闭页面）
 */
public class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {

    /**
     * May be null; onPhotoTap checks for it before calling.
     */
    private ListenerCallBack mCallBack;

    public MyOnTabListener(ListenerCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (mCallBack != null) {
            mCallBack.clickPhoto();
        }
    }

    public interface ListenerCallBack {
        void clickPhoto();
    }
}
