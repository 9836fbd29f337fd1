/*
 * Wires the reply holder's two view fields from its item view and clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class DynamicCommentReplyViewHolder_ViewBinding implements Unbinder {
    private DynamicCommentReplyViewHolder target;

    @UiThread
    public DynamicCommentReplyViewHolder_ViewBinding(DynamicCommentReplyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing and names the field in the message; the typed
        // variant also checks that tv_reply is a TextView.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicCommentReplyViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.tvReply = null;
    }
}
