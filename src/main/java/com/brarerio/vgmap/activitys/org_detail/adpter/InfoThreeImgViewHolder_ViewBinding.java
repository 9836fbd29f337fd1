/*
 * Assigns the seven views of InfoThreeImgViewHolder (the title, three images and three text lines)
 * from the row view by id, and releases them on unbind. findRequiredViewAsType fails with the
 * quoted field name if a view is missing or mistyped. The layout must therefore contain all seven
 * ids.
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

public class InfoThreeImgViewHolder_ViewBinding implements Unbinder {
    private InfoThreeImgViewHolder target;

    /**
     * Runs on the UI thread. bindData depends on every field set here, including all three image
     * views.
     */
    @UiThread
    public InfoThreeImgViewHolder_ViewBinding(InfoThreeImgViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoThreeImgViewHolder target = this.target;
        // Guards against a repeat unbind. Clearing target first means a second call throws, not
        // silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
        target.tvOname = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
