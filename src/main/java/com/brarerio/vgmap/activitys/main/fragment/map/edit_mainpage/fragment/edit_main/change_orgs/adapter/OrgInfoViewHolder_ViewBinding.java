/*
 * Wires one org-info list row into an OrgInfoViewHolder and sends taps on two of its images to the
 * holder's onViewClicked. The constructor looks up each view by id under the source view, casts it
 * to the expected widget type and writes it into the matching holder field. The two clickable
 * views are also kept in this binding so unbind can detach their listeners. unbind may run only
 * once: it drops the target, nulls each view field it set and removes both click listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgInfoViewHolder_ViewBinding implements Unbinder {
    private OrgInfoViewHolder target;
    /**
     * Kept only so unbind can remove the click listener; imgEditClickable plays the same role for
     * the edit image.
     */
    private View imgOrgClickable;
    private View imgEditClickable;

    @UiThread
    public OrgInfoViewHolder_ViewBinding(final OrgInfoViewHolder holder, View source) {
        target = holder;
        // findRequiredView throws IllegalStateException when the id is absent under source; the
        // string names the field and method for that error message.
        View v1 = Utils.findRequiredView(source, R.id.img_org, "field 'mImgOrg' and method 'onViewClicked'");
        holder.mImgOrg = Utils.castView(v1, R.id.img_org, "field 'mImgOrg'", ImageView.class);
        imgOrgClickable = v1;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        v1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onViewClicked(p0);
            }
        });
        holder.mImgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'mImgV'", ImageView.class);
        holder.mImgMainOrg = Utils.findRequiredViewAsType(source, R.id.img_main_org, "field 'mImgMainOrg'", ImageView.class);
        holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        holder.mImgToBePerfected = Utils.findRequiredViewAsType(source, R.id.img_to_be_perfected, "field 'mImgToBePerfected'", ImageView.class);
        holder.mImgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'mImgFlag'", ImageView.class);
        holder.mTvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'mTvOtype'", TextView.class);
        holder.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // Both clickable images call the same handler, so the holder must tell them apart by the
        // View it receives.
        View v2 = Utils.findRequiredView(source, R.id.img_edit, "field 'mImgEdit' and method 'onViewClicked'");
        holder.mImgEdit = Utils.castView(v2, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
        imgEditClickable = v2;
        v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onViewClicked(p0);
            }
        });
        holder.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
        holder.mRlOrgInfo = Utils.findRequiredViewAsType(source, R.id.rl_org_info, "field 'mRlOrgInfo'", RelativeLayout.class);
        holder.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgInfoViewHolder holder = target;
        // A second unbind throws, because target is cleared on the first call.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        holder.mImgOrg = null;
        holder.mImgV = null;
        holder.mImgMainOrg = null;
        holder.mTvName = null;
        holder.mImgToBePerfected = null;
        holder.mImgFlag = null;
        holder.mTvOtype = null;
        holder.mTvAddress = null;
        holder.mImgEdit = null;
        holder.mTvUpdateTime = null;
        holder.mRlOrgInfo = null;
        holder.mViewLine = null;

        // Clearing the listeners stops the anonymous listeners from keeping the holder reachable
        // through the views.
        imgOrgClickable.setOnClickListener(null);
        imgOrgClickable = null;
        imgEditClickable.setOnClickListener(null);
        imgEditClickable = null;
    }
}
