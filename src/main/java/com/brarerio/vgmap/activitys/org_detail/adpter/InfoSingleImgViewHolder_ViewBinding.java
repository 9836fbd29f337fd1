/*
 * Fills the five view fields of InfoSingleImgViewHolder from the row view by resource id, and
 * nulls them again on unbind. ButterKnife's findRequiredViewAsType fails when a view is absent or
 * has the wrong type. The quoted field name appears only in that error.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InfoSingleImgViewHolder_ViewBinding implements Unbinder {
    private InfoSingleImgViewHolder target;

    /**
     * Must be called on the UI thread and before bindData, because bindData reads these fields
     * without null checks.
     */
    @UiThread
    public InfoSingleImgViewHolder_ViewBinding(InfoSingleImgViewHolder target, View source) {
        this.target = target;

        target.imgSmall = Utils.findRequiredViewAsType(source, R.id.img_small, "field 'imgSmall'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoSingleImgViewHolder target = this.target;
        // unbind works once. After target is nulled, any further call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSmall = null;
        target.tvTitle = null;
        target.tvOname = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
