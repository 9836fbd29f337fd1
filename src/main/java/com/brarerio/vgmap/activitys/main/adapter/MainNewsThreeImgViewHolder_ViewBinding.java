/*
 * Wires MainNewsThreeImgViewHolder's annotated fields to its item view. The constructor looks up
 * each view by id and resolves the four colors. unbind clears the view references so the holder
 * stops pointing at the layout, and it may run only once for each binding.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MainNewsThreeImgViewHolder_ViewBinding implements Unbinder {

    private MainNewsThreeImgViewHolder target;


    @UiThread
    public MainNewsThreeImgViewHolder_ViewBinding(MainNewsThreeImgViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.tvOthersDo = Utils.findRequiredViewAsType(view, R.id.tv_others_do, "field 'tvOthersDo'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(view, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.relOrgUpdated = Utils.findRequiredViewAsType(view, R.id.rel_org_updated, "field 'relOrgUpdated'", RelativeLayout.class);
        // viewE5 is assigned as a plain View, so no type check is made.
        target.viewE5 = Utils.findRequiredView(view, R.id.view_e5, "field 'viewE5'");
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.imgOne = Utils.findRequiredViewAsType(view, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.imgTwo = Utils.findRequiredViewAsType(view, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(view, R.id.img_three, "field 'imgThree'", ImageView.class);

        target.tvOname = Utils.findRequiredViewAsType(view, R.id.tv_oname, "field 'tvOname'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgShieldOrg = Utils.findRequiredViewAsType(view, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);

        target.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_ditance, "field 'tvDistance'", TextView.class);

        // Colors are resolved once from the item view's context at binding time and stay as ints
        // on the target.
        Context context = view.getContext();
        target.nearColor = ContextCompat.getColor(context, R.color.color_121);
        target.sameColor = ContextCompat.getColor(context, R.color.color_122);
        target.attendColor = ContextCompat.getColor(context, R.color.color_123);
        target.endColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainNewsThreeImgViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what makes any later unbind call throw.
        this.target = null;

        // Only view references are cleared; the color ints keep their values.
        target.tvOthersDo = null;
        target.tvUpdateTime = null;
        target.relOrgUpdated = null;
        target.viewE5 = null;
        target.tvTitle = null;

        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;

        target.tvOname = null;
        target.tvName = null;
        target.imgShieldOrg = null;
        target.tvHint = null;

        target.tvDistance = null;
    }
}
