/*
 * Binds the logo image, logo frame and name text of a ForumsCircleTitleViewHolder from its item
 * view, and unbind nulls those three fields again.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumsCircleTitleViewHolder_ViewBinding implements Unbinder {
    private ForumsCircleTitleViewHolder target;

    @UiThread
    public ForumsCircleTitleViewHolder_ViewBinding(ForumsCircleTitleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", CircleImageView.class);
        target.mFlLogo = Utils.findRequiredViewAsType(source, R.id.fl_logo, "field 'mFlLogo'", FrameLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ForumsCircleTitleViewHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLogo = null;
        target.mFlLogo = null;
        target.mTvName = null;
    }
}
