/*
 * Connects a WriteNeedViewHolder to its item view using ButterKnife. The constructor finds the
 * three image views by id, and unbind clears them and the stored target, so it works only once.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class WriteNeedViewHolder_ViewBinding implements Unbinder {
    private WriteNeedViewHolder target;

    @UiThread
    public WriteNeedViewHolder_ViewBinding(WriteNeedViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not an ImageView.
        target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
        target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
        target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteNeedViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPublish = null;
        target.iconPlay = null;
        target.imgDel = null;
    }
}
