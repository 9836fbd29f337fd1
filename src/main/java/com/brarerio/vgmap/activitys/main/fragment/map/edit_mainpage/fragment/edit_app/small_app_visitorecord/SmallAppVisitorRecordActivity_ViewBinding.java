/*
 * Binds the visitor record screen's views into the activity's fields by id, checking that each one
 * is present and of the expected type. It wires five of them to forward clicks to the activity's
 * onViewClicked. The constructor has to run after the activity's layout is set, because every
 * lookup is required and fails if its id is absent. unbind then reverses the work: it clears the
 * activity's fields and removes the five click listeners, and it may be called only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

public class SmallAppVisitorRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call can detect that the bindings are already gone
     * and throw.
     */
    private SmallAppVisitorRecordActivity target;

    /**
     * These five views are kept only so that unbind can remove the click listeners it attached;
     * the other views are not kept here.
     */
    private View imgBackView;
    private View changeOrgsView;
    private View topInfoView;
    private View distributeView;
    private View allOrgView;

    @UiThread
    public SmallAppVisitorRecordActivity_ViewBinding(SmallAppVisitorRecordActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // content can be found. The content view must already be set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallAppVisitorRecordActivity_ViewBinding(final SmallAppVisitorRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing, using the
        // description text to name the field and method in the message; castView throws the same
        // way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Butter Knife's debouncing listener ignores a repeat click posted in the same frame. All
        // five clickable views call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the required lookup and the checked cast in one step, for
        // views that only need a field and no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'tvManagerCount'", TextView.class);
        target.relHeader = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
        // This follows the same pattern as the back button: look up the view, cast it, keep it for
        // unbind, and then attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.ll_change_orgs, "field 'llChangeOrgs' and method 'onViewClicked'");
        target.llChangeOrgs = Utils.castView(view, R.id.ll_change_orgs, "field 'llChangeOrgs'", LinearLayout.class);
        changeOrgsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relChangeOrgs = Utils.findRequiredViewAsType(source, R.id.rel_change_orgs, "field 'relChangeOrgs'", RelativeLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
        target.tvvAddress = Utils.findRequiredViewAsType(source, R.id.tvv_address, "field 'tvvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_topInfo, "field 'relTopInfo' and method 'onViewClicked'");
        target.relTopInfo = Utils.castView(view, R.id.rel_topInfo, "field 'relTopInfo'", RelativeLayout.class);
        topInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMangAll = Utils.findRequiredViewAsType(source, R.id.ll_mangAll, "field 'llMangAll'", LinearLayout.class);
        target.tvVisitorCount = Utils.findRequiredViewAsType(source, R.id.tv_visitorCount, "field 'tvVisitorCount'", TextView.class);
        // The list and its SmartRefreshLayout container are bound as their concrete library types,
        // so a layout change that swaps either widget class fails here at bind time, not later.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", AutoLoadMoreRecycleView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_visitior_distribute, "field 'btnVisitiorDistribute' and method 'onViewClicked'");
        target.btnVisitiorDistribute = Utils.castView(view, R.id.btn_visitior_distribute, "field 'btnVisitiorDistribute'", ImageView.class);
        distributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.mTvNumCnt = Utils.findRequiredViewAsType(source, R.id.tv_num_cnt, "field 'mTvNumCnt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_allOrg, "field 'mLlAllOrg' and method 'onViewClicked'");
        target.mLlAllOrg = Utils.castView(view, R.id.ll_allOrg, "field 'mLlAllOrg'", LinearLayout.class);
        allOrgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNoworgname = Utils.findRequiredViewAsType(source, R.id.tv_noworgname, "field 'mTvNoworgname'", TextView.class);
        // These two are bound as plain View with no cast, so any widget type with these ids is
        // accepted.
        target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
        target.mViewGreyTop = Utils.findRequiredView(source, R.id.view_grey_top, "field 'mViewGreyTop'");
    }

    @CallSuper
    @Override
    public void unbind() {
        SmallAppVisitorRecordActivity target = this.target;
        // A second unbind on the same binding hits this check, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means an exception in the lines below still leaves the
        // binding marked as cleared.
        this.target = null;

        // Every field the constructor assigned is set back to null, so the activity no longer
        // holds views after unbind.
        target.imgBack = null;
        target.tvTitle = null;
        target.relTitle = null;
        target.tvManagerCount = null;
        target.relHeader = null;
        target.llChangeOrgs = null;
        target.relChangeOrgs = null;
        target.imgLogo = null;
        target.tvOrgname = null;
        target.tvvAddress = null;
        target.relTopInfo = null;
        target.llMangAll = null;
        target.tvVisitorCount = null;
        target.recyclerview = null;
        target.srl = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.btnVisitiorDistribute = null;
        target.pb = null;
        target.rlRefresh = null;
        target.mTvNumCnt = null;
        target.mLlAllOrg = null;
        target.mTvNoworgname = null;
        target.mViewTop = null;
        target.mViewGreyTop = null;

        // The views still hold the anonymous listeners, and each listener captures the activity,
        // so they are removed here and the references dropped.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        changeOrgsView.setOnClickListener(null);
        changeOrgsView = null;
        topInfoView.setOnClickListener(null);
        topInfoView = null;
        distributeView.setOnClickListener(null);
        distributeView = null;
        allOrgView.setOnClickListener(null);
        allOrgView = null;
    }
}
