/*
 * Connects a FansTypesViewHolder to its row layout. The constructor looks up every view by id in
 * the source view and stores it in the holder's matching field. It then resolves the two label
 * colors from the source's context. unbind clears the view fields again and may succeed only once.
 * After that, the holder must not be bound until a new binding is built.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansTypesViewHolder_ViewBinding implements Unbinder {
    private FansTypesViewHolder target;

    @UiThread
    public FansTypesViewHolder_ViewBinding(FansTypesViewHolder target, View source) {
        // The target is kept so that unbind can reach the same holder and clear its fields.
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // missing from the layout or the view has a different type. A broken layout therefore
        // shows up at construction, not later in bindData.
        target.civFansHead = Utils.findRequiredViewAsType(source, R.id.civ_fans_head, "field 'civFansHead'", CircleImageView.class);
        // Plain View fields need no cast check, so findRequiredView is used here.
        target.vFanHint = Utils.findRequiredView(source, R.id.v_fan_hint, "field 'vFanHint'");
        target.rlFansHead = Utils.findRequiredViewAsType(source, R.id.rl_fans_head, "field 'rlFansHead'", RelativeLayout.class);
        target.tvFansName = Utils.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'tvFansName'", TextView.class);
        target.ivFansGender = Utils.findRequiredViewAsType(source, R.id.iv_fans_gender, "field 'ivFansGender'", ImageView.class);
        target.tvFansAge = Utils.findRequiredViewAsType(source, R.id.tv_fans_age, "field 'tvFansAge'", TextView.class);
        target.llFansGender = Utils.findRequiredViewAsType(source, R.id.ll_fans_gender, "field 'llFansGender'", LinearLayout.class);
        target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
        target.tvFansType = Utils.findRequiredViewAsType(source, R.id.tv_fans_type, "field 'tvFansType'", TextView.class);
        target.tvAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_attention_title, "field 'tvAttentionTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.relTopTex = Utils.findRequiredViewAsType(source, R.id.rel_top_tex, "field 'relTopTex'", RelativeLayout.class);
        target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
        target.llBottomRbioname = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rbioname, "field 'llBottomRbioname'", LinearLayout.class);

        // ContextCompat.getColor returns the resolved color int. The holder stores plain values,
        // which is why unbind has nothing to clear for these two fields.
        Context context = source.getContext();
        target.adverColor = ContextCompat.getColor(context, R.color.colorAccent);
        target.helpColor = ContextCompat.getColor(context, R.color.datePicker_colorPrimary);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansTypesViewHolder target = this.target;
        // A second unbind call is rejected, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields are, so even a partly finished unbind
        // marks this binding as used.
        this.target = null;

        // Nulling the view fields stops the holder from keeping the row's view hierarchy
        // reachable.
        target.civFansHead = null;
        target.vFanHint = null;
        target.rlFansHead = null;
        target.tvFansName = null;
        target.ivFansGender = null;
        target.tvFansAge = null;
        target.llFansGender = null;
        target.tvCreatedTime = null;
        target.tvFansType = null;
        target.tvAttentionTitle = null;
        target.viewLine = null;
        target.relTopTex = null;
        target.tvRbioname = null;
        target.llBottomRbioname = null;
    }
}
