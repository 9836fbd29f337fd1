/*
 * Looks up the picture row's three views by id, checks their types and assigns them to the
 * holder's fields. A missing id or a wrong view type throws. unbind nulls those fields and may run
 * only once.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TeacherDetailPictureViewHolder_ViewBinding implements Unbinder {
    private TeacherDetailPictureViewHolder target;

    @UiThread
    public TeacherDetailPictureViewHolder_ViewBinding(TeacherDetailPictureViewHolder target, View source) {
        this.target = target;

        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
        target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherDetailPictureViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgContent = null;
        target.imgVideoCover = null;
        target.tvDesc = null;
    }
}
