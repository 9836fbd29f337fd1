/*
 * Contract for one share payload: the Umeng media object to send and the integer code of the
 * target platform.
 */
package com.brarerio.vgmap.bean.umeng_share;

import android.content.Context;

import com.umeng.socialize.media.BaseMediaObject;

/**
 * Describe: 分享的参数
 */

public interface IShareParams {

    BaseMediaObject getUMMedia(Context context);

    int getSharePlantform();
}
