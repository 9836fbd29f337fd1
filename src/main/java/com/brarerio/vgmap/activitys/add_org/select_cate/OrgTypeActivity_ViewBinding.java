/*
 * Binds the type list RecyclerView into OrgTypeActivity.org_type, looking it up under the decor
 * view or under a given root, and clears that field on unbind.
 */
package com.brarerio.vgmap.activitys.add_org.select_cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgTypeActivity_ViewBinding implements Unbinder {
    private OrgTypeActivity target;

    @UiThread
    public OrgTypeActivity_ViewBinding(OrgTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgTypeActivity_ViewBinding(OrgTypeActivity target, View source) {
        this.target = target;

        target.org_type = Utils.findRequiredViewAsType(source, R.id.recycler_org_type, "field 'org_type'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgTypeActivity target = this.target;
        // unbind may run only once: the first call sets target to null and clears org_type, so a
        // second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.org_type = null;
    }
}
