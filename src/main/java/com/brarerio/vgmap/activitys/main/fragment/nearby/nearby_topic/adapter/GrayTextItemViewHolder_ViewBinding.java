/*
 * Finds the single label view of a GrayTextItemViewHolder row by id and assigns it to the holder.
 * unbind clears it again.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * 灰字分割条
 */

public class GrayTextItemViewHolder_ViewBinding implements Unbinder {
    private GrayTextItemViewHolder target;

    @UiThread
    public GrayTextItemViewHolder_ViewBinding(GrayTextItemViewHolder target, View source) {
        this.target = target;

        // Throws with this field's name in the message if tv_content is missing or is not a
        // TextView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrayTextItemViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
