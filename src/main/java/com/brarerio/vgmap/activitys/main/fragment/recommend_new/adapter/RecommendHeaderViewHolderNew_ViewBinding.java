/*
 * Binds and releases the grid view of a RecommendHeaderViewHolderNew: the constructor looks up
 * R.id.gridview in the source view and stores it in mScrollGridView, and unbind clears that field
 * again.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoScrollGridView;

public class RecommendHeaderViewHolderNew_ViewBinding implements Unbinder{

    private RecommendHeaderViewHolderNew target;

    @UiThread
    public RecommendHeaderViewHolderNew_ViewBinding(RecommendHeaderViewHolderNew target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not a
        // NoScrollGridView, so a wrong layout fails here.
        target.mScrollGridView =  Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mScrollGridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException.
        RecommendHeaderViewHolderNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mScrollGridView = null;

    }
}
