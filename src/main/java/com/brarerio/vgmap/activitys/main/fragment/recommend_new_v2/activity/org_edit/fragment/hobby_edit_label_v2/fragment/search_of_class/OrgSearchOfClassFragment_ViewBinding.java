/*
 * Connects OrgSearchOfClassFragment's three view fields to views found by id in the inflated
 * layout, and clears them again. The constructor fails if a required id is missing or a recycler
 * id is not a RecyclerView. unbind nulls the fields and its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.search_of_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgSearchOfClassFragment_ViewBinding implements Unbinder {

    private OrgSearchOfClassFragment target;

    @UiThread
    public OrgSearchOfClassFragment_ViewBinding(OrgSearchOfClassFragment target, View source){
        this.target = target;
        target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
        target.recyclerViewBigCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_big_category, "field 'recyclerViewBigCategory'", RecyclerView.class);
        target.recyclerViewLittleCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_little_category, "field 'recyclerViewLittleCategory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgSearchOfClassFragment target = this.target;
        // Clearing the target before the fields is what makes a repeated call hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewSpan = null;
        target.recyclerViewBigCategory = null;
        target.recyclerViewLittleCategory = null;
    }
}
