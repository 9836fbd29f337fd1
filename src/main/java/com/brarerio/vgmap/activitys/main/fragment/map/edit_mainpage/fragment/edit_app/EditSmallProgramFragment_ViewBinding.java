/*
 * Binds the fragment's inflated layout to its fields, wires twelve clickable views to one handler
 * and loads three drawables, and `unbind` releases the views and listeners. Each view is found by
 * id under the given root and cast to its field's type. Clickable views are kept in private fields
 * so their listeners can be removed later. All clicks go to `target.onViewClicked(v)`. The
 * fragment must bind after its layout is inflated and call `unbind` exactly once, because a second
 * call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TextShowMainView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditSmallProgramFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by `unbind`; the null check in `unbind` uses it to detect
     * a repeated call.
     */
    private EditSmallProgramFragment target;

    /**
     * One field for each of the twelve views given a listener. `unbind` uses them to set each
     * listener back to null.
     */
    private View rlDisplayClickView;
    private View rlApplynowClickView;
    private View relTopInfoClickView;
    private View tsmOrgManagerClickView;
    private View tsmVisitorRecordClickView;
    private View relCheckAllVisitorClickView;
    private View imgToShareClickView;
    private View imgSalersShareClickView;
    private View tsmWaitForAskClickView;
    private View tsmPayAndloadPayClickView;
    private View tsmClassAndStoreClickView;
    private View relShowexampleClickView;

    @UiThread
    public EditSmallProgramFragment_ViewBinding(final EditSmallProgramFragment target, View source) {
        this.target = target;

        View view;
        // The view is found untyped first because it is needed both as the typed field and as the
        // listener target. The description string is used in the error if the id is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.rl_display, "field 'rlDisplay' and method 'onViewClicked'");
        target.rlDisplay = Utils.castView(view, R.id.rl_display, "field 'rlDisplay'", RelativeLayout.class);
        rlDisplayClickView = view;
        // The debouncing listener ignores rapid repeat clicks before calling `doClick`, which
        // hands the view to the fragment's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_applynow, "field 'rlApplynow' and method 'onViewClicked'");
        target.rlApplynow = Utils.castView(view, R.id.rl_applynow, "field 'rlApplynow'", RelativeLayout.class);
        rlApplynowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain bindings without listeners use `findRequiredViewAsType`, which finds and casts in
        // one step.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
        target.tvvAddress = Utils.findRequiredViewAsType(source, R.id.tvv_address, "field 'tvvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_topInfo, "field 'relTopInfo' and method 'onViewClicked'");
        target.relTopInfo = Utils.castView(view, R.id.rel_topInfo, "field 'relTopInfo'", RelativeLayout.class);
        relTopInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
        target.relValidity = Utils.findRequiredViewAsType(source, R.id.rel_validity, "field 'relValidity'", RelativeLayout.class);
        // The cast checks for the custom `TextShowMainView`, so the layout must declare that
        // widget, not a plain view, under this id.
        view = Utils.findRequiredView(source, R.id.tsm_orgManager, "field 'tsmOrgManager' and method 'onViewClicked'");
        target.tsmOrgManager = Utils.castView(view, R.id.tsm_orgManager, "field 'tsmOrgManager'", TextShowMainView.class);
        tsmOrgManagerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_visitorRecord, "field 'tsmVisitorRecord' and method 'onViewClicked'");
        target.tsmVisitorRecord = Utils.castView(view, R.id.tsm_visitorRecord, "field 'tsmVisitorRecord'", TextShowMainView.class);
        tsmVisitorRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A `RecyclerView` for visitors; the fragment is responsible for its adapter and layout
        // manager.
        target.rvVisitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
        // Bound as a plain `View` with no cast, so any view type in the layout is accepted.
        target.viewVisirorBottom = Utils.findRequiredView(source, R.id.view_visirorBottom, "field 'viewVisirorBottom'");
        // The lookup is split across two lines only for length; it works like the other clickable
        // lookups.
        view =
                Utils.findRequiredView(source, R.id.rel_checkAllVisitor, "field 'relCheckAllVisitor' and method 'onViewClicked'");
        target.relCheckAllVisitor = Utils.castView(view, R.id.rel_checkAllVisitor, "field 'relCheckAllVisitor'", RelativeLayout.class);
        relCheckAllVisitorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A `CardView` from the support v7 library; it must be that class, or a subclass, in the
        // layout.
        target.cardOneOrgView = Utils.findRequiredViewAsType(source, R.id.card_oneOrg_view, "field 'cardOneOrgView'", CardView.class);
        // Bound next to `cardOneOrgView`, and the contract's one-app and many-apps view states
        // match this pair.
        target.rvManyOrgs = Utils.findRequiredViewAsType(source, R.id.rv_many_orgs, "field 'rvManyOrgs'", RecyclerView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.relScrollView = Utils.findRequiredViewAsType(source, R.id.rel_scrollView, "field 'relScrollView'", RelativeLayout.class);
        target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
        target.mRelShowAndPay = Utils.findRequiredViewAsType(source, R.id.rel_show_and_pay, "field 'mRelShowAndPay'", RelativeLayout.class);
        // The cast requires the layout to use `CircleImageView` from the hdodenhof library under
        // `img_payLogo`.
        target.mImgPayLogo = Utils.findRequiredViewAsType(source, R.id.img_payLogo, "field 'mImgPayLogo'", CircleImageView.class);
        target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
        // Like the other clickable views, this one sends its click to `onViewClicked`. The handler
        // must check the view id to tell this share icon from `img_Salers_share`.
        view = Utils.findRequiredView(source, R.id.img_toShare, "field 'mImgToShare' and method 'onViewClicked'");
        target.mImgToShare = Utils.castView(view, R.id.img_toShare, "field 'mImgToShare'", ImageView.class);
        imgToShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRelShare = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'mRelShare'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_Salers_share, "field 'mImgSalersShare' and method 'onViewClicked'");
        target.mImgSalersShare = Utils.castView(view, R.id.img_Salers_share, "field 'mImgSalersShare'", ImageView.class);
        imgSalersShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTopBlue = Utils.findRequiredViewAsType(source, R.id.top_blue, "field 'mTopBlue'", RelativeLayout.class);
        // Cast to the project's `MyWebView`, so the layout must declare that class under
        // `webView`.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
        view = Utils.findRequiredView(source, R.id.tsm_waitForAsk, "field 'mTsmWaitForAsk' and method 'onViewClicked'");
        target.mTsmWaitForAsk = Utils.castView(view, R.id.tsm_waitForAsk, "field 'mTsmWaitForAsk'", TextShowMainView.class);
        tsmWaitForAskClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_payAndloadPay, "field 'mTsmPayAndloadPay' and method 'onViewClicked'");
        target.mTsmPayAndloadPay = Utils.castView(view, R.id.tsm_payAndloadPay, "field 'mTsmPayAndloadPay'", TextShowMainView.class);
        tsmPayAndloadPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_classAndStore, "field 'mTsmClassAndStore' and method 'onViewClicked'");
        target.mTsmClassAndStore = Utils.castView(view, R.id.tsm_classAndStore, "field 'mTsmClassAndStore'", TextShowMainView.class);
        tsmClassAndStoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A support `NestedScrollView`; the cast fails if the layout uses a plain `ScrollView`.
        target.mScrollOneOrg = Utils.findRequiredViewAsType(source, R.id.scroll_oneOrg, "field 'mScrollOneOrg'", NestedScrollView.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_showexample, "field 'mRelShowexample' and method 'onViewClicked'");
        target.mRelShowexample = Utils.castView(view, R.id.rel_showexample, "field 'mRelShowexample'", RelativeLayout.class);
        relShowexampleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to the end of the lookups, the views are bound without listeners: a text view,
        // a container and three divider lines.
        target.mTvTwiceapply = Utils.findRequiredViewAsType(source, R.id.tv_Twiceapply, "field 'mTvTwiceapply'", TextView.class);
        target.mLlOutsideAll = Utils.findRequiredViewAsType(source, R.id.ll_outsideAll, "field 'mLlOutsideAll'", LinearLayout.class);
        // The three divider lines are bound as plain views, so no cast is applied.
        target.lineWfa = Utils.findRequiredView(source, R.id.line_wfa, "field 'lineWfa'");
        target.linePay = Utils.findRequiredView(source, R.id.line_pay, "field 'linePay'");
        target.lineCourse = Utils.findRequiredView(source, R.id.line_course, "field 'lineCourse'");
        // Resources are read through the root view's context, which is available even before the
        // fragment has an attached context field of its own.
        Context context = source.getContext();
        // All three drawables are loaded once at bind time and stored on the target. `unbind` does
        // not clear them.
        target.orangeBg = ContextCompat.getDrawable(context, R.drawable.bg_applynow);
        target.greyBg = ContextCompat.getDrawable(context, R.drawable.bg_greyuser);
        target.shareLogo = ContextCompat.getDrawable(context, R.mipmap.map256);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first, so the field can be nulled right away while the
        // local is still used below.
        EditSmallProgramFragment target = this.target;
        // Prevents a second call from reaching the click fields, which would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so a repeated call throws at the guard even if this
        // one stops partway.
        this.target = null;

        // Nulls each of the 38 view fields set by the constructor, so the fragment no longer holds
        // views after its layout is destroyed.
        target.rlDisplay = null;
        target.rlApplynow = null;
        target.imgLogo = null;
        target.tvOrgname = null;
        target.tvvAddress = null;
        target.relTopInfo = null;
        target.tvValidity = null;
        target.relValidity = null;
        target.tsmOrgManager = null;
        target.tsmVisitorRecord = null;
        target.rvVisitor = null;
        target.viewVisirorBottom = null;
        target.relCheckAllVisitor = null;
        target.cardOneOrgView = null;
        target.rvManyOrgs = null;
        target.pb = null;
        target.rlRefresh = null;
        target.relScrollView = null;
        target.mTvApply = null;
        target.mRelShowAndPay = null;
        target.mImgPayLogo = null;
        target.mTvShareTitle = null;
        target.mImgToShare = null;
        target.mRelShare = null;
        target.mImgSalersShare = null;
        target.mTopBlue = null;
        target.mWebView = null;
        target.mTsmWaitForAsk = null;
        target.mTsmPayAndloadPay = null;
        target.mTsmClassAndStore = null;
        target.mScrollOneOrg = null;
        target.imgBanner = null;
        target.mRelShowexample = null;
        target.mTvTwiceapply = null;
        target.mLlOutsideAll = null;
        target.lineWfa = null;
        target.linePay = null;
        target.lineCourse = null;

        // Each anonymous listener holds the fragment. Removing the listeners breaks the link from
        // the views back to the fragment before the tracking fields are dropped.
        rlDisplayClickView.setOnClickListener(null);
        rlDisplayClickView = null;
        rlApplynowClickView.setOnClickListener(null);
        rlApplynowClickView = null;
        relTopInfoClickView.setOnClickListener(null);
        relTopInfoClickView = null;
        tsmOrgManagerClickView.setOnClickListener(null);
        tsmOrgManagerClickView = null;
        tsmVisitorRecordClickView.setOnClickListener(null);
        tsmVisitorRecordClickView = null;
        relCheckAllVisitorClickView.setOnClickListener(null);
        relCheckAllVisitorClickView = null;
        imgToShareClickView.setOnClickListener(null);
        imgToShareClickView = null;
        imgSalersShareClickView.setOnClickListener(null);
        imgSalersShareClickView = null;
        tsmWaitForAskClickView.setOnClickListener(null);
        tsmWaitForAskClickView = null;
        tsmPayAndloadPayClickView.setOnClickListener(null);
        tsmPayAndloadPayClickView = null;
        tsmClassAndStoreClickView.setOnClickListener(null);
        tsmClassAndStoreClickView = null;
        // The last of the twelve listener removals; any clickable view added to the constructor
        // needs its own removal here too.
        relShowexampleClickView.setOnClickListener(null);
        relShowexampleClickView = null;
    }
}
