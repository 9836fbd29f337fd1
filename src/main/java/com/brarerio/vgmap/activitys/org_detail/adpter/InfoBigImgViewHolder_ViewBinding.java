/*
 * Assigns the five views of InfoBigImgViewHolder, looking each one up in the row view by id, and
 * clears them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType,
 * which fails if the id is missing or the view is not of the expected type. The field-name strings
 * are used only in that failure message.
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

public class InfoBigImgViewHolder_ViewBinding implements Unbinder {
    private InfoBigImgViewHolder target;

    /**
     * Runs on the UI thread. It must run before the holder's bindData, which reads these fields.
     */
    @UiThread
    public InfoBigImgViewHolder_ViewBinding(InfoBigImgViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
        target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoBigImgViewHolder target = this.target;
        // Unbinding is allowed only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBig = null;
        target.tvOname = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
