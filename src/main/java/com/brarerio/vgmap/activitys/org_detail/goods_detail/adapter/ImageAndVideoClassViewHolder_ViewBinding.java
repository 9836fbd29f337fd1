/*
 * Assigns ImageAndVideoClassViewHolder's four annotated view fields from the row's view tree and
 * clears them again in unbind. The lookup order differs from the field order, but each lookup is
 * independent, so the order has no effect.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ImageAndVideoClassViewHolder_ViewBinding implements Unbinder {
    private ImageAndVideoClassViewHolder target;

    @UiThread
    public ImageAndVideoClassViewHolder_ViewBinding(ImageAndVideoClassViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw while the row is being
        // created.
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
        target.mImgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'mImgVideoCover'", ImageView.class);
        target.mClImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'mClImg'", RelativeLayout.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageAndVideoClassViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgContent = null;
        target.mImgVideoCover = null;
        target.mClImg = null;
        target.mTvDesc = null;
    }
}
