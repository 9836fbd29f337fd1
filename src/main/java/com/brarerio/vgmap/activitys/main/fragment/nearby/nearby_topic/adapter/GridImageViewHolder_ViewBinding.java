/*
 * Binds the three views of a grid image cell by id to a GridImageViewHolder: the photo, its sizing
 * container and a play icon. unbind sets all three fields back to null. The binding is meant for
 * one use, since a second unbind throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * 动态多图
 */

public class GridImageViewHolder_ViewBinding implements Unbinder {
    private GridImageViewHolder target;

    @UiThread
    public GridImageViewHolder_ViewBinding(GridImageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws and names its field if the id is absent or the view type differs. The
        // container is needed because the holder's constructor resizes it.
        target.imgDetailPhoto = Utils.findRequiredViewAsType(source, R.id.img_interact_detail_photo, "field 'imgDetailPhoto'", ImageView.class);
        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
        target.imgIconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'imgIconPlay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridImageViewHolder target = this.target;
        // The null check makes a repeated unbind fail at once, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDetailPhoto = null;
        target.rlBody = null;
        target.imgIconPlay = null;
    }
}
