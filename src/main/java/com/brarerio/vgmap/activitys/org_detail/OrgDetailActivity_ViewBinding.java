/*
 * Wires the org detail screen's layout to its activity. The constructor looks up each required
 * view by resource id, checks its type and stores it on the activity, then resolves three colors
 * once. Eighteen of those views get a debounced click listener that forwards the click to the
 * activity's single onViewClicked handler. unbind reverses this by clearing each view field it set
 * and detaching each listener, and it may run only once per binding. The activity's content must
 * already be laid out when this runs, because a missing or mistyped view makes the lookup throw.
 */
package com.brarerio.vgmap.activitys.org_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ChristmasView;

/**
 * Implements Unbinder so whoever holds this object can release the bindings through unbind without
 * knowing the activity type; one instance serves one activity for one bind.
 */
public class OrgDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the marker that the
     * bindings were already cleared.
     */
    private OrgDetailActivity target;

    /**
     * Each bound field keeps the raw view that received a click listener, separate from the typed
     * field on the activity, so unbind can still detach the listener after the activity's fields
     * have been set to null.
     */
    private View boundRlZhuye;
    private View boundRlSignUp;
    private View boundRlInfo;
    private View boundTvEdit;
    private View boundLlEdit;
    private View boundLlRecord;
    private View boundLlDelete;
    private View boundRlDianzan;
    private View boundRlPinglun;
    private View boundRlEdit;
    private View boundRlOrgEnsure;
    private View boundLlClaim;
    private View boundLlError;
    private View boundLlOrder;
    private View boundLlCall;
    private View boundImgClose;
    private View boundImgConcern;
    private View boundImgInfoIcon;

    @UiThread
    public OrgDetailActivity_ViewBinding(OrgDetailActivity target) {
        // Searches the whole window's decor view, so this must run after the activity has set its
        // content view; otherwise the first required lookup, the container, throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is final because each anonymous listener
     * below captures it, so every listener holds a reference to the activity until unbind detaches
     * it.
     */
    @UiThread
    public OrgDetailActivity_ViewBinding(final OrgDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a typed field and a click
        // listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent from source or the view is not the requested class; nothing falls back to
        // null, so a layout missing any of these ids fails the whole bind.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.container, "field 'rootView'", RelativeLayout.class);
        target.tvZhuye = Utils.findRequiredViewAsType(source, R.id.tv_zhuye, "field 'tvZhuye'", TextView.class);
        // Kept as a plain View, so any view class with this id passes; only presence is checked.
        target.lineZhuye = Utils.findRequiredView(source, R.id.line_zhuye, "field 'lineZhuye'");
        // Clickable views take two steps: an untyped lookup whose message names both the field and
        // the handler, then castView to the field's type, so a missing view is reported against
        // both uses while a wrong type is reported against the field.
        view = Utils.findRequiredView(source, R.id.rl_zhuye, "field 'rlZhuye' and method 'onViewClicked'");
        target.rlZhuye = Utils.castView(view, R.id.rl_zhuye, "field 'rlZhuye'", LinearLayout.class);
        // Stored so unbind can remove this listener even after the activity's rlZhuye field has
        // been nulled.
        boundRlZhuye = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous accepted click has run, and that enabled flag is shared by all these listeners,
        // so two bound views tapped in quick succession produce one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes only the clicked view, so any per-button behavior in
                // onViewClicked depends on that view's id.
                target.onViewClicked(v);
            }
        });
        target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
        target.lineSignUp = Utils.findRequiredView(source, R.id.line_sign_up, "field 'lineSignUp'");
        view = Utils.findRequiredView(source, R.id.rl_sign_up, "field 'rlSignUp' and method 'onViewClicked'");
        target.rlSignUp = Utils.castView(view, R.id.rl_sign_up, "field 'rlSignUp'", LinearLayout.class);
        boundRlSignUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.lineInfo = Utils.findRequiredView(source, R.id.line_info, "field 'lineInfo'");
        view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
        target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
        boundRlInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only located here; this class attaches no listener or adapter to the pager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        boundTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdite' and method 'onViewClicked'");
        target.llEdite = Utils.castView(view, R.id.ll_edit, "field 'llEdite'", LinearLayout.class);
        boundLlEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
        target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        boundLlRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        boundLlDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A container with no listener, unlike the edit and delete rows bound just above, which
        // each take their own clicks.
        target.llEditAndDelete = Utils.findRequiredViewAsType(source, R.id.ll_edit_and_delet, "field 'llEditAndDelete'", LinearLayout.class);
        // The type check requires the view at christ_dianzan to be a ChristmasView or a subclass
        // of it; a plain view in the layout makes the bind throw.
        target.christmasView = Utils.findRequiredViewAsType(source, R.id.christ_dianzan, "field 'christmasView'", ChristmasView.class);
        target.imgDianZan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'imgDianZan'", ImageView.class);
        target.tvZanSum = Utils.findRequiredViewAsType(source, R.id.tv_zan_sum, "field 'tvZanSum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_dianzan, "field 'rlDianzan' and method 'onViewClicked'");
        target.rlDianzan = Utils.castView(view, R.id.rl_dianzan, "field 'rlDianzan'", RelativeLayout.class);
        boundRlDianzan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
        target.tvPinglunSum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_sum, "field 'tvPinglunSum'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_pinglun, "field 'rlPinglun' and method 'onViewClicked'");
        target.rlPinglun = Utils.castView(view, R.id.rl_pinglun, "field 'rlPinglun'", RelativeLayout.class);
        boundRlPinglun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
        target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
        boundRlEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
        target.rlOrgEnsureBg = Utils.findRequiredViewAsType(source, R.id.rl_org_ensure_bg, "field 'rlOrgEnsureBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_org_ensure, "field 'rlOrgEnsure' and method 'onViewClicked'");
        target.rlOrgEnsure = Utils.castView(view, R.id.rl_org_ensure, "field 'rlOrgEnsure'", RelativeLayout.class);
        boundRlOrgEnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_claim, "field 'llClaim' and method 'onViewClicked'");
        target.llClaim = Utils.castView(view, R.id.ll_claim, "field 'llClaim'", LinearLayout.class);
        boundLlClaim = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onViewClicked'");
        target.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
        boundLlError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        boundLlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
        target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        boundLlCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here through tvOrgName every view is located only and gets no listener, so clicks
        // on them never reach onViewClicked.
        target.llPasserby = Utils.findRequiredViewAsType(source, R.id.ll_passerby, "field 'llPasserby'", LinearLayout.class);
        target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
        // The class passed here decides the check, not the field's prefix: the view at
        // rl_org_detail_bottom must be a LinearLayout.
        target.rlOrgDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_org_detail_bottom, "field 'rlOrgDetailBottom'", LinearLayout.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_com_record, "field 'tvRecord'", TextView.class);
        // Looked up as a plain View under tv_comment_count, so only presence is checked; the field
        // name and the id differ, and both must stay paired if either is renamed.
        target.vNewComment = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'vNewComment'");
        target.tvNewCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_count, "field 'tvNewCommentCount'", TextView.class);
        target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
        target.ltSaleEditRecord = Utils.findRequiredViewAsType(source, R.id.lt_sale_edit_record, "field 'ltSaleEditRecord'", LinearLayout.class);
        target.rlInfoBar = Utils.findRequiredViewAsType(source, R.id.rl_sale_bar, "field 'rlInfoBar'", RelativeLayout.class);
        target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tvLoginTime'", TextView.class);
        target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvVisitNum'", TextView.class);
        target.tvSharesNum = Utils.findRequiredViewAsType(source, R.id.tv_shares_num, "field 'tvSharesNum'", TextView.class);
        target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
        target.tvLiven = Utils.findRequiredViewAsType(source, R.id.tv_liven, "field 'tvLiven'", TextView.class);
        target.llPriseAndComment = Utils.findRequiredViewAsType(source, R.id.icl_prise, "field 'llPriseAndComment'", LinearLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        boundImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_concern, "field 'imgConcern' and method 'onViewClicked'");
        target.imgConcern = Utils.castView(view, R.id.img_concern, "field 'imgConcern'", ImageView.class);
        boundImgConcern = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
        target.tvTopFanNum = Utils.findRequiredViewAsType(source, R.id.tv_top_fan_num, "field 'tvTopFanNum'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvEditOrg = Utils.findRequiredViewAsType(source, R.id.tv_edit_org, "field 'tvEditOrg'", TextView.class);
        // imgInfoIcon is the last clickable view; because all view lookups come before the colors,
        // a missing view fails before any color is read.
        view = Utils.findRequiredView(source, R.id.img_info_icon, "field 'imgInfoIcon' and method 'onViewClicked'");
        target.imgInfoIcon = Utils.castView(view, R.id.img_info_icon, "field 'imgInfoIcon'", ImageView.class);
        boundImgInfoIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Colors are resolved once from the source view's context and copied into int fields, so a
        // later resource change is not picked up; unbind leaves these ints in place since they
        // hold no view reference.
        Context context = source.getContext();
        // ContextCompat.getColor applies the context's theme on platforms that support themed
        // color lookup and throws Resources.NotFoundException if the id does not resolve.
        target.blueColor = ContextCompat.getColor(context, R.color.color_001);
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
        target.whiteColor = ContextCompat.getColor(context, R.color.color_109);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the clearing below while the
        // activity is still reachable through the local.
        OrgDetailActivity target = this.target;
        // A second call finds null and throws, so callers must unbind exactly once per binding.
        if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any clearing, so a later or reentrant unbind fails fast instead of
        // clearing a second time.
        this.target = null;

        // Each view field the constructor set is cleared in the same order, so the activity stops
        // holding its layout through these fields; the three color ints are left as they are.
        target.rootView = null;
        target.tvZhuye = null;
        target.lineZhuye = null;
        target.rlZhuye = null;
        target.tvSignUp = null;
        target.lineSignUp = null;
        target.rlSignUp = null;
        target.tvInfo = null;
        target.lineInfo = null;
        target.rlInfo = null;
        target.viewPager = null;
        target.tvEdit = null;
        target.llEdite = null;
        target.llRecord = null;
        target.llDelete = null;
        target.llEditAndDelete = null;
        target.christmasView = null;
        target.imgDianZan = null;
        target.tvZanSum = null;
        target.rlDianzan = null;
        target.imgPinglun = null;
        target.tvPinglunSum = null;
        target.llComment = null;
        target.rlPinglun = null;
        target.rlEdit = null;
        target.tvCredit = null;
        target.rlOrgEnsureBg = null;
        target.rlOrgEnsure = null;
        target.llClaim = null;
        target.llError = null;
        target.llNext = null;
        target.llOrder = null;
        target.tvCall = null;
        target.llCall = null;
        target.llPasserby = null;
        target.llBottomSheet = null;
        target.rlOrgDetailBottom = null;
        target.tvRecord = null;
        target.vNewComment = null;
        target.tvNewCommentCount = null;
        target.rlBottomBar = null;
        target.ltSaleEditRecord = null;
        target.rlInfoBar = null;
        target.tvLoginTime = null;
        target.tvVisitNum = null;
        target.tvSharesNum = null;
        target.tvFanNum = null;
        target.tvLiven = null;
        target.llPriseAndComment = null;
        target.imgLogo = null;
        target.rlName = null;
        target.tvOrgName = null;
        target.imgClose = null;
        target.imgConcern = null;
        target.imgLevel = null;
        target.tvTopFanNum = null;
        target.tvAddress = null;
        target.tvEditOrg = null;
        target.imgInfoIcon = null;

        // Each stored view has its listener set to null before the reference is dropped, so a view
        // that outlives the activity can no longer call into it through the captured target.
        boundRlZhuye.setOnClickListener(null);
        boundRlZhuye = null;
        boundRlSignUp.setOnClickListener(null);
        boundRlSignUp = null;
        boundRlInfo.setOnClickListener(null);
        boundRlInfo = null;
        boundTvEdit.setOnClickListener(null);
        boundTvEdit = null;
        boundLlEdit.setOnClickListener(null);
        boundLlEdit = null;
        boundLlRecord.setOnClickListener(null);
        boundLlRecord = null;
        boundLlDelete.setOnClickListener(null);
        boundLlDelete = null;
        boundRlDianzan.setOnClickListener(null);
        boundRlDianzan = null;
        boundRlPinglun.setOnClickListener(null);
        boundRlPinglun = null;
        boundRlEdit.setOnClickListener(null);
        boundRlEdit = null;
        boundRlOrgEnsure.setOnClickListener(null);
        boundRlOrgEnsure = null;
        boundLlClaim.setOnClickListener(null);
        boundLlClaim = null;
        boundLlError.setOnClickListener(null);
        boundLlError = null;
        boundLlOrder.setOnClickListener(null);
        boundLlOrder = null;
        boundLlCall.setOnClickListener(null);
        boundLlCall = null;
        boundImgClose.setOnClickListener(null);
        boundImgClose = null;
        boundImgConcern.setOnClickListener(null);
        boundImgConcern = null;
        // Last of the eighteen pairs; a clickable view added to the constructor needs a matching
        // pair here, or its listener keeps the activity reachable.
        boundImgInfoIcon.setOnClickListener(null);
        boundImgInfoIcon = null;
    }
}
