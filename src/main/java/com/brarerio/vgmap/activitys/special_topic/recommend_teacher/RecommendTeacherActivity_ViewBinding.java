/*
 * Binds the views of RecommendTeacherActivity's layout to its fields, routes four click targets to
 * its onViewClicked method, and undoes all of it on unbind. Every lookup is required: a missing id
 * or a view of the wrong type makes ButterKnife throw, naming the field in its message. The four
 * clickable views are kept in this object so that unbind can remove their listeners after the
 * activity's fields are cleared. unbind may run once per binding; a second call throws.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CircleBgTab;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendTeacherActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private RecommendTeacherActivity target;

    /**
     * Held only so unbind can detach the listener, because the activity's own rlHead field is
     * nulled before that happens.
     */
    private View headClickView;
    private View contactClickView;
    private View orgClickView;
    private View importClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public RecommendTeacherActivity_ViewBinding(RecommendTeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source; the quoted field descriptions appear only in the exception
     * raised when a lookup fails.
     */
    @UiThread
    public RecommendTeacherActivity_ViewBinding(final RecommendTeacherActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.selectTab = Utils.findRequiredViewAsType(source, R.id.select_tab, "field 'selectTab'", CircleBgTab.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        // findRequiredView followed by castView lets the same view be stored as the typed rlHead
        // field and kept untyped in headClickView for the listener.
        View headView = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
        target.rlHead = Utils.castView(headView, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        headClickView = headView;
        // DebouncingOnClickListener ignores a click that follows the previous one in quick
        // succession, so rapid taps do not reach onViewClicked twice.
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four click targets share onViewClicked, which must tell them apart by the
                // view passed in, for example by its id.
                target.onViewClicked(view);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", TextInputEditText.class);
        target.etAuthentication = Utils.findRequiredViewAsType(source, R.id.et_authentication, "field 'etAuthentication'", TextInputEditText.class);
        target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
        target.etCredentials = Utils.findRequiredViewAsType(source, R.id.et_credentials, "field 'etCredentials'", TextInputEditText.class);
        target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", TextInputEditText.class);
        target.recyclerIntro = Utils.findRequiredViewAsType(source, R.id.recycler_intro, "field 'recyclerIntro'", RecyclerView.class);
        // recyclerReason is bound to R.id.recycler rather than an id named after the field, so
        // renaming that layout id means changing this line too.
        target.recyclerReason = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerReason'", RecyclerView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        // tvContact is a clickable TextView; like the other click targets, it is kept in a field
        // so its listener can be removed later.
        View contactView = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = Utils.castView(contactView, R.id.tv_contact, "field 'tvContact'", TextView.class);
        contactClickView = contactView;
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        target.rlAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_authentication, "field 'rlAuthentication'", RelativeLayout.class);
        // rlOrg is both stored on the activity and made clickable, while imgOrgArrow and tvOrg
        // inside the same form are bound only as plain fields.
        View orgView = Utils.findRequiredView(source, R.id.rl_org, "field 'rlOrg' and method 'onViewClicked'");
        target.rlOrg = Utils.castView(orgView, R.id.rl_org, "field 'rlOrg'", RelativeLayout.class);
        orgClickView = orgView;
        orgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlCredentials = Utils.findRequiredViewAsType(source, R.id.rl_credentials, "field 'rlCredentials'", RelativeLayout.class);
        target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextInputEditText.class);
        View importView = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
        target.tvImport = Utils.castView(importView, R.id.tv_import, "field 'tvImport'", TextView.class);
        importClickView = importView;
        importView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imgOrgArrow = Utils.findRequiredViewAsType(source, R.id.img_org_arrow, "field 'imgOrgArrow'", ImageView.class);
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the field can be nulled before the activity's
        // fields are cleared through the local.
        RecommendTeacherActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field stops the activity from holding its views after unbinding.
        target.topBar = null;
        target.selectTab = null;
        target.imgHead = null;
        target.rlHead = null;
        target.etName = null;
        target.etPhone = null;
        target.etPosition = null;
        target.etAuthentication = null;
        target.tvOrg = null;
        target.etCredentials = null;
        target.etIntroduce = null;
        target.recyclerIntro = null;
        target.recyclerReason = null;
        target.tvNameTitle = null;
        target.tvContact = null;
        target.tvPhoneTitle = null;
        target.rlPosition = null;
        target.rlAuthentication = null;
        target.rlOrg = null;
        target.rlCredentials = null;
        target.rlIntroduce = null;
        target.etReason = null;
        target.tvImport = null;
        target.imgOrgArrow = null;
        target.tvTopHint = null;

        // Each listener holds the activity, so it is removed before the stored view is dropped.
        // These are the same view objects whose typed fields were nulled above.
        headClickView.setOnClickListener(null);
        headClickView = null;
        contactClickView.setOnClickListener(null);
        contactClickView = null;
        orgClickView.setOnClickListener(null);
        orgClickView = null;
        importClickView.setOnClickListener(null);
        importClickView = null;
    }
}
