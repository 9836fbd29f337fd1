/*
 * Fills the three view fields of the topic info holder from its row layout, and empties them again
 * on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NearByTopTopicInfoViewHolder_ViewBinding implements Unbinder {
    private NearByTopTopicInfoViewHolder target;

    @UiThread
    public NearByTopTopicInfoViewHolder_ViewBinding(NearByTopTopicInfoViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has a different type. The layout
        // therefore has to define img_topic_logo as an ImageView and both text IDs as TextViews.
        target.imgTopicLogo = Utils.findRequiredViewAsType(source, R.id.img_topic_logo, "field 'imgTopicLogo'", ImageView.class);
        target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextView.class);
        target.tvLookAndJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_look_and_join_count, "field 'tvLookAndJoinCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByTopTopicInfoViewHolder target = this.target;
        // Clearing target first means a repeated unbind throws rather than silently running again.
        // After unbind, all three view fields on the holder are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTopicLogo = null;
        target.tvTopicContent = null;
        target.tvLookAndJoinCount = null;
    }
}
