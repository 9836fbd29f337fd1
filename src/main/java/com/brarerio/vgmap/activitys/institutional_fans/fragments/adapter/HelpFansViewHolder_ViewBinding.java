/*
 * Connects a HelpFansViewHolder to its row layout. The constructor looks up each view by id in the
 * row's source view and stores it in the holder's field. unbind nulls those fields again and may
 * succeed only once. Unlike the FansTypesViewHolder binding, it resolves no colors and binds no
 * fan-type label or rbioname container.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpFansViewHolder_ViewBinding implements Unbinder {
    private HelpFansViewHolder target;

    @UiThread
    public HelpFansViewHolder_ViewBinding(HelpFansViewHolder target, View source) {
        // The target is kept only so unbind can clear the same holder later.
        this.target = target;

        // The lookup throws if the id is missing or the view's class does not match. The quoted
        // field name appears in that error.
        target.civFansHead = Utils.findRequiredViewAsType(source, R.id.civ_fans_head, "field 'civFansHead'", CircleImageView.class);
        // The dot and the line are plain Views, so they are looked up without a type check.
        target.vFanHint = Utils.findRequiredView(source, R.id.v_fan_hint, "field 'vFanHint'");
        target.rlFansHead = Utils.findRequiredViewAsType(source, R.id.rl_fans_head, "field 'rlFansHead'", RelativeLayout.class);
        target.tvFansName = Utils.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'tvFansName'", TextView.class);
        target.ivFansGender = Utils.findRequiredViewAsType(source, R.id.iv_fans_gender, "field 'ivFansGender'", ImageView.class);
        target.tvFansAge = Utils.findRequiredViewAsType(source, R.id.tv_fans_age, "field 'tvFansAge'", TextView.class);
        target.llFansGender = Utils.findRequiredViewAsType(source, R.id.ll_fans_gender, "field 'llFansGender'", LinearLayout.class);
        target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
        target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
        target.tvAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_attention_title, "field 'tvAttentionTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.relTopTex = Utils.findRequiredViewAsType(source, R.id.rel_top_tex, "field 'relTopTex'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpFansViewHolder target = this.target;
        // Calling unbind again on the same binding throws, because the target reference has
        // already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing each view reference lets the row's views be collected even if the holder
        // object outlives them.
        target.civFansHead = null;
        target.vFanHint = null;
        target.rlFansHead = null;
        target.tvFansName = null;
        target.ivFansGender = null;
        target.tvFansAge = null;
        target.llFansGender = null;
        target.tvCreatedTime = null;
        target.tvRbioname = null;
        target.tvAttentionTitle = null;
        target.viewLine = null;
        target.relTopTex = null;
    }
}
