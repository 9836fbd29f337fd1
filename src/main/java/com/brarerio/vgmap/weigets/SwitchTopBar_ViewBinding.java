/*
 * Connects a SwitchTopBar to the views of its inflated layout. The constructor looks up each id in
 * the source view, assigns it to the matching field of the target, and then resolves the two color
 * fields from resources. ButterKnife.bind(this, topView) in SwitchTopBar constructs it with
 * topView as the source. unbind clears the stored target and every view field, and a second call
 * throws.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SwitchTopBar_ViewBinding implements Unbinder{
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private SwitchTopBar target;

    @UiThread
    public SwitchTopBar_ViewBinding(SwitchTopBar target) {
        // The single-argument form uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public SwitchTopBar_ViewBinding(SwitchTopBar target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or, for the typed variants, if the
        // view is not of the given class; the quoted string names the field in that error.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvPublishDynamic = Utils.findRequiredViewAsType(source, R.id.tv_publish_dynamic, "field 'tvPublishDynamic'", TextView.class);
        target.tvCreateTopic = Utils.findRequiredViewAsType(source, R.id.tv_create_topic, "field 'tvCreateTopic'", TextView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        // Untyped lookup for fields declared as plain View, so no class check is made.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvLeftRedCount = Utils.findRequiredViewAsType(source, R.id.tv_left_red_count, "field 'tvLeftRedCount'", TextView.class);
        target.tvRightRedCount = Utils.findRequiredViewAsType(source, R.id.tv_right_red_count, "field 'tvRightRedCount'", TextView.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
        target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
        target.vLeftRedDot = Utils.findRequiredView(source, R.id.v_left_red_dot, "field 'vLeftRedDot'");
        target.vRightRedDot = Utils.findRequiredView(source, R.id.v_right_red_dot, "field 'vRightRedDot'");

        // Colors come from the source view's context. These int fields are not reset by unbind.
        Context context = source.getContext();
        target.darkGreyColor = ContextCompat.getColor(context, R.color.oder_color);
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchTopBar target = this.target;
        // A null target means unbind already ran; the exception stops a double unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references releases the inflated views from the target; a setter that
        // uses one of these fields afterwards gets a NullPointerException.
        target.imgBack = null;
        target.tvPublishDynamic = null;
        target.tvCreateTopic = null;
        target.tvPublish = null;
        target.imgRight = null;
        target.viewLine = null;
        target.tvLeftRedCount = null;
        target.tvRightRedCount = null;
        target.rlLeft = null;
        target.rlRight = null;
        target.lineLeft = null;
        target.lineRight = null;
        target.vLeftRedDot = null;
        target.vRightRedDot = null;

    }


}
