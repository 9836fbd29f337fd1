/*
 * ButterKnife binding for VideoCutOutViewHolder. The constructor finds img_video_cover in the row
 * view and stores it in the holder's field, and it fails if the view is missing or is not an
 * ImageView; unbind clears both references.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class VideoCutOutViewHolder_ViewBinding implements Unbinder {
    private VideoCutOutViewHolder target;

    @UiThread
    public VideoCutOutViewHolder_ViewBinding(VideoCutOutViewHolder target, View source) {
        this.target = target;

        target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCutOutViewHolder target = this.target;
        // A second unbind throws because target is already null, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVideoCover = null;
    }
}
