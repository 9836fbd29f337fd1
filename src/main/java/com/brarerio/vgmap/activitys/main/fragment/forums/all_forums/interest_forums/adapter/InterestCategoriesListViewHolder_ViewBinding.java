/*
 * Connects InterestCategoriesListViewHolder to its row view with ButterKnife. The constructor
 * fills the label and container fields, and unbind clears them once.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InterestCategoriesListViewHolder_ViewBinding implements Unbinder {
    private InterestCategoriesListViewHolder target;

    @UiThread
    public InterestCategoriesListViewHolder_ViewBinding(InterestCategoriesListViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the inflated layout lacks that id or the view has another type, so
        // tv_left must be a TextView and ll_all a RelativeLayout.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null by then.
        InterestCategoriesListViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.llAll = null;
    }
}
