/*
 * Binds the fragment's two RecyclerView fields to the views with ids rv_forums_title and
 * rv_forums_detail under a given root view, and clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InterestForumsFragment_ViewBinding implements Unbinder {
    private InterestForumsFragment target;

    @UiThread
    public InterestForumsFragment_ViewBinding(InterestForumsFragment target, View source) {
        this.target = target;

        // ButterKnife throws if either view is missing from source or is not a RecyclerView.
        target.rvForumsTitle = Utils.findRequiredViewAsType(source, R.id.rv_forums_title, "field 'rvForumsTitle'", RecyclerView.class);
        target.rvForumsDetail = Utils.findRequiredViewAsType(source, R.id.rv_forums_detail, "field 'rvForumsDetail'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InterestForumsFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvForumsTitle = null;
        target.rvForumsDetail = null;
    }
}
