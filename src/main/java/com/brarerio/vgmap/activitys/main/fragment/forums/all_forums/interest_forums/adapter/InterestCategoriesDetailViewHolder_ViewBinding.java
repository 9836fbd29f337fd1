/*
 * Connects InterestCategoriesDetailViewHolder to its row view with ButterKnife. The constructor
 * finds the label and resolves both colors from the row's context. unbind later releases the view
 * reference.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InterestCategoriesDetailViewHolder_ViewBinding implements Unbinder {
    private InterestCategoriesDetailViewHolder target;

    @UiThread
    public InterestCategoriesDetailViewHolder_ViewBinding(InterestCategoriesDetailViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout has no tv_detail that is a TextView, so the
        // layout and this field must stay in step.
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw. The color ints are left set because
        // they hold no view.
        InterestCategoriesDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDetail = null;
    }
}
