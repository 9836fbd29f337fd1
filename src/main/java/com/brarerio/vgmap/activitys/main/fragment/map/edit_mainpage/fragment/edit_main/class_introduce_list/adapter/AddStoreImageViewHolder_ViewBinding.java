/*
 * Fills the six view fields of AddStoreImageViewHolder from an inflated item view and clears them
 * again on unbind, keeping a reference to the holder in between.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AddStoreImageViewHolder_ViewBinding implements Unbinder {
    private AddStoreImageViewHolder target;

    @UiThread
    public AddStoreImageViewHolder_ViewBinding(AddStoreImageViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the listed type and throws
        // otherwise, naming the field in the message.
        target.mImgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'mImgMainpage'", ImageView.class);
        target.mIconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'mIconPlay'", ImageView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
        target.mRelMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'mRelMain'", RelativeLayout.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddStoreImageViewHolder target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to its views; the holder must not touch
        // them afterwards.
        target.mImgMainpage = null;
        target.mIconPlay = null;
        target.mImgDelete = null;
        target.mRelMain = null;
        target.mTvDesc = null;
        target.mRelAll = null;
    }
}
