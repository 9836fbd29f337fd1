/*
 * Image span whose only constructor takes a context and a drawable resource and always passes
 * ImageSpanCentre.CENTRE to CustomImageSpan.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.brarerio.vgmap.weigets.CustomImageSpan;
import com.brarerio.vgmap.weigets.ImageSpanCentre;

/**
 * 与文字行垂直居中对齐的图片（如问答标题前的"问"图标）
 */
public class CenterAlignImageSpan extends CustomImageSpan {

    public CenterAlignImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId, ImageSpanCentre.CENTRE);
    }
}
