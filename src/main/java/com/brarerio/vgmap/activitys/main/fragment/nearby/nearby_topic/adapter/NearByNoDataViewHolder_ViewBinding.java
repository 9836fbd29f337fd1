/*
 * Looks up ll_no_data in the row view, assigns it to the holder's llNoData field, and clears that
 * field again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NearByNoDataViewHolder_ViewBinding implements Unbinder {
    private NearByNoDataViewHolder target;

    @UiThread
    public NearByNoDataViewHolder_ViewBinding(NearByNoDataViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks ll_no_data or if that view is not a
        // LinearLayout, so a layout mismatch fails as soon as the row is created.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByNoDataViewHolder target = this.target;
        // target is cleared before the fields, so a second call to unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoData = null;
    }
}
