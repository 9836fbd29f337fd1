/*
 * Binds the six views of the topic list fragment's layout to the fields of a
 * PersonSpaceTopicFragment, and clears them again. The constructor finds each view by id under the
 * given root with Butter Knife's findRequiredViewAsType, which throws if a view is missing or has
 * the wrong type; unbind nulls those fields exactly once.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class PersonSpaceTopicFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were already cleared.
     */
    private PersonSpaceTopicFragment target;

    @UiThread
    public PersonSpaceTopicFragment_ViewBinding(PersonSpaceTopicFragment target, View source) {
        this.target = target;

        target.llTopRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'llTopRefresh'", LinearLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // After this binding the fragment's null checks on smartRefreshLayout only matter once
        // unbind has run.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonSpaceTopicFragment target = this.target;
        // A second unbind call throws instead of being ignored, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTopRefresh = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
