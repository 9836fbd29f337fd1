/*
 * Wires the organisation base-info screen's views into its activity. The constructor looks up
 * every field under a root view, either the window's decor view or one passed in. It attaches a
 * debounced click handler to the show/hide row and loads the edit-tip drawable. The row view is
 * kept in a field so that unbind can remove its listener after nulling all the target's view
 * fields. unbind clears the target reference, so a second call throws.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.base_info;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class CompleteOrgBaseInfoActivity_ViewBinding implements Unbinder {
    private CompleteOrgBaseInfoActivity target;

    /**
     * Held only so unbind can detach the click listener; the target's own field is nulled before
     * that happens.
     */
    private View llShoOrHideView;

    @UiThread
    public CompleteOrgBaseInfoActivity_ViewBinding(CompleteOrgBaseInfoActivity target) {
        // The one-argument form uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteOrgBaseInfoActivity_ViewBinding(final CompleteOrgBaseInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing under the root or the view has
        // a different type, so layout and field types must stay in step.
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.llOrgName = Utils.findRequiredViewAsType(source, R.id.ll_org_name, "field 'llOrgName'", LinearLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.rlArrow = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
        target.llGps = Utils.findRequiredViewAsType(source, R.id.ll_gps, "field 'llGps'", LinearLayout.class);
        target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
        target.llDetailLocation = Utils.findRequiredViewAsType(source, R.id.ll_detail_location, "field 'llDetailLocation'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        // The tvManager field is filled from the tv_user id, so a rename on either side must keep
        // this pairing.
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvManager'", TextView.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.rlLogOff = Utils.findRequiredViewAsType(source, R.id.rl_log_off, "field 'rlLogOff'", RelativeLayout.class);
        target.tvLogOff = Utils.findRequiredViewAsType(source, R.id.tv_log_off, "field 'tvLogOff'", TextView.class);
        target.imgLogYc = Utils.findRequiredViewAsType(source, R.id.img_log_yc, "field 'imgLogYc'", ImageView.class);
        target.llLogYc = Utils.findRequiredViewAsType(source, R.id.ll_log_yc, "field 'llLogYc'", LinearLayout.class);
        target.llOrgYc = Utils.findRequiredViewAsType(source, R.id.ll_org_yc, "field 'llOrgYc'", LinearLayout.class);
        target.llSlogan = Utils.findRequiredViewAsType(source, R.id.ll_slogan, "field 'llSlogan'", LinearLayout.class);
        target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
        target.tvOrgLogo = Utils.findRequiredViewAsType(source, R.id.tv_org_logo, "field 'tvOrgLogo'", TextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.tvLogYingcan = Utils.findRequiredViewAsType(source, R.id.tv_log_yingcan, "field 'tvLogYingcan'", TextView.class);
        target.tvShowOrHide = Utils.findRequiredViewAsType(source, R.id.tv_showOrHide, "field 'tvShowOrHide'", TextView.class);
        target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", TextView.class);
        // This row is looked up once as a plain view, cast for the field, and reused for the click
        // listener and for unbind.
        view = Utils.findRequiredView(source, R.id.ll_shoOrHide, "field 'llShoOrHide' and method 'onViewClicked'");
        target.llShoOrHide = Utils.castView(view, R.id.ll_shoOrHide, "field 'llShoOrHide'", LinearLayout.class);
        llShoOrHideView = view;
        // The debounced listener drops repeated taps that arrive before the current one has been
        // handled, so onViewClicked does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // The drawable is resolved against the root view's context, so theme or density come from
        // that view.
        Context context = source.getContext();
        target.tipEdit = ContextCompat.getDrawable(context, R.mipmap.tip_edit);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteOrgBaseInfoActivity target = this.target;
        // Guards against a double unbind; the target reference is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrgName = null;
        target.llOrgName = null;
        target.imgLogo = null;
        target.rlArrow = null;
        target.tvCategory = null;
        target.llCategory = null;
        target.tvArea = null;
        target.llArea = null;
        target.tvGps = null;
        target.llGps = null;
        target.tvDetailLocation = null;
        target.llDetailLocation = null;
        target.tvPhone = null;
        target.llPhone = null;
        target.tvManager = null;
        target.llUser = null;
        target.topBar = null;
        target.rlLogOff = null;
        target.tvLogOff = null;
        target.imgLogYc = null;
        target.llLogYc = null;
        target.llOrgYc = null;
        target.llSlogan = null;
        target.tvSlogan = null;
        target.tvOrgLogo = null;
        target.imgArrow = null;
        target.tvLogYingcan = null;
        target.tvShowOrHide = null;
        target.tvImgRight = null;
        target.llShoOrHide = null;

        // The anonymous listener captures the target activity, so removing it drops that reference
        // from the row view.
        llShoOrHideView.setOnClickListener(null);
        llShoOrHideView = null;
    }
}
