/*
 * Butter Knife view binding for the receipt activity: the constructor finds the RecyclerView by id
 * under a root view and writes it into the activity's field, and unbind clears that field again.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ElectronicReceiptActivity_ViewBinding implements Unbinder {
    private ElectronicReceiptActivity target;

    @UiThread
    public ElectronicReceiptActivity_ViewBinding(ElectronicReceiptActivity target) {
        // Uses the window's decor view as the search root, so views from the activity's content
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectronicReceiptActivity_ViewBinding(ElectronicReceiptActivity target, View source) {
        this.target = target;

        // Throws if no view has this id or it is not a RecyclerView; the quoted text names the
        // field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_receipt, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectronicReceiptActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
