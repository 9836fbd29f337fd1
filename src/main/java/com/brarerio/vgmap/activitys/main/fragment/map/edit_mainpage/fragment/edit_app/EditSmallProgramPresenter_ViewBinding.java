/*
 * Fills EditSmallProgramPresenter's two drawable fields from resources. The View-based constructor
 * just borrows that view's context, and unbind has nothing to release.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.brarerio.vgmap.R;

public class EditSmallProgramPresenter_ViewBinding implements Unbinder {

    @UiThread
    @Deprecated
    public EditSmallProgramPresenter_ViewBinding(EditSmallProgramPresenter target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public EditSmallProgramPresenter_ViewBinding(EditSmallProgramPresenter target, Context context) {
        // Loaded through ContextCompat, so the drawables resolve against whichever context the
        // caller passes in.
        target.orangeBg = ContextCompat.getDrawable(context, R.drawable.bg_radius_335_red);
        target.greyBg = ContextCompat.getDrawable(context, R.drawable.bg_grey_color);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
