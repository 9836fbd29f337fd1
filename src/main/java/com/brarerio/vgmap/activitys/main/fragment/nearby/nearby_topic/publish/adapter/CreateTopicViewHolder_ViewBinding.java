/*
 * Connects CreateTopicViewHolder's fields to views and colors. The constructor looks up each
 * required child of source by id and expected type, and resolves the two color resources through
 * ContextCompat. unbind sets the view fields back to null and clears target, so a second unbind
 * call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CreateTopicViewHolder_ViewBinding implements Unbinder {
    private CreateTopicViewHolder target;

    @UiThread
    public CreateTopicViewHolder_ViewBinding(CreateTopicViewHolder target, View source) {
        this.target = target;

        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLookAndContentCount = Utils.findRequiredViewAsType(source, R.id.tv_look_and_content_count, "field 'tvLookAndContentCount'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        Context context = source.getContext();
        target.normalColor = ContextCompat.getColor(context, R.color.color_102);
        target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateTopicViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are nulled; the int color fields keep their values.
        target.imgLogo = null;
        target.tvTitle = null;
        target.tvLookAndContentCount = null;
        target.viewLine = null;
    }
}
