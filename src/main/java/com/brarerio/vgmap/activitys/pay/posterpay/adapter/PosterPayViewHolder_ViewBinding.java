/*
 * Binds PosterPayViewHolder's image view and delete icon from the row, and nulls both on unbind.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PosterPayViewHolder_ViewBinding implements Unbinder {

    private PosterPayViewHolder target;

    @UiThread
    public PosterPayViewHolder_ViewBinding(PosterPayViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if img_publish or img_del is missing or is not an ImageView.
        target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
        target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PosterPayViewHolder target = this.target;
        // A second unbind throws, since the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPublish = null;
        target.imgDel = null;

    }
}
