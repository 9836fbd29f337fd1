/*
 * Connects DetailImageViewHolder's photo, body and play-icon fields to their views by id, and
 * clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class DetailImageViewHolder_ViewBinding implements Unbinder {
    private DetailImageViewHolder target;

    @UiThread
    public DetailImageViewHolder_ViewBinding(DetailImageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another view type, so the item layout
        // must contain all three.
        target.imgDetailPhoto = Utils.findRequiredViewAsType(source, R.id.img_interact_detail_photo, "field 'imgDetailPhoto'", ImageView.class);
        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
        target.imgIconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'imgIconPlay'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailImageViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDetailPhoto = null;
        target.rlBody = null;
        target.imgIconPlay = null;
    }
}
