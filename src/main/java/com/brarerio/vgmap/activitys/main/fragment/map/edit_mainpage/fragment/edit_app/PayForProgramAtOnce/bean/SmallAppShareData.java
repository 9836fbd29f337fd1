/*
 * Mutable holder for one share's content: a logo link, title, path and description, plus an
 * in-memory Bitmap image.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean;

import android.graphics.Bitmap;

public class SmallAppShareData {
    public String shareLogo;//分享缩略图链接

    public String shareTitle;//分享标题

    public String shareUrl;//分享路径

    public String shareDesc;//分享描述

    public Bitmap shareBitmap;//图片
}
