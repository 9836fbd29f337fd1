/*
 * Connects a TabCircleSignUpViewHolder to the views inside its row and later disconnects it. The
 * constructor looks up each ID in the source view and stores it in the holder's matching field,
 * failing with the quoted field name if an ID is absent. unbind releases those references and may
 * run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TabCircleSignUpViewHolder_ViewBinding implements Unbinder {
    private TabCircleSignUpViewHolder target;

    @UiThread
    public TabCircleSignUpViewHolder_ViewBinding(TabCircleSignUpViewHolder target, View source) {
        this.target = target;

        // viewHeadGray stays a plain View, so no type check is made; the rest are cast and checked
        // against their declared widget type.
        target.viewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'viewHeadGray'");
        target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgEntryStatus = Utils.findRequiredViewAsType(source, R.id.img_entry_status, "field 'imgEntryStatus'", ImageView.class);
        target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
        target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
        target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.imgAdsIco = Utils.findRequiredViewAsType(source, R.id.img_ads_ico, "field 'imgAdsIco'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabCircleSignUpViewHolder target = this.target;
        // A second unbind finds target already null and throws; clearing it before nulling the
        // fields marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the holder's references to the row's views.
        target.viewHeadGray = null;
        target.imgBig = null;
        target.tvTitle = null;
        target.imgEntryStatus = null;
        target.tvSignCount = null;
        target.relTop = null;
        target.tvOname = null;
        target.tvName = null;
        target.tvCreateTime = null;
        target.imgAdsIco = null;
    }
}
