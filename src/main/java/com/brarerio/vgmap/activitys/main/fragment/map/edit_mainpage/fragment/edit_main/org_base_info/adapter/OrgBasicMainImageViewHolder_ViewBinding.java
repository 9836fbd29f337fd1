/*
 * Fills the three image fields of an OrgBasicMainImageViewHolder from its row layout and sets them
 * back to null on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgBasicMainImageViewHolder_ViewBinding implements Unbinder {
    private OrgBasicMainImageViewHolder target;

    @UiThread
    public OrgBasicMainImageViewHolder_ViewBinding(OrgBasicMainImageViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or names a view that is not an
        // ImageView, so the row must hold all three.
        target.imgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'imgMainpage'", ImageView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgBasicMainImageViewHolder target = this.target;
        // unbind may run only once; after it, target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMainpage = null;
        target.imgDelete = null;
        target.imgPlay = null;
    }
}
