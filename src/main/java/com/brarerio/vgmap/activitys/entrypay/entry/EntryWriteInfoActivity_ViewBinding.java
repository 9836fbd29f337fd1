/*
 * Looks up the activity's views from a root view, stores them in the activity's bound fields, and
 * routes clicks on eight of them to onViewClicked. unbind undoes all of this. Each clickable view
 * is also kept in a field of its own so unbind can detach its listener. Lookups go through
 * butterknife.internal.Utils, which fails with the given field description when a view is missing
 * or has the wrong type.
 */
package com.brarerio.vgmap.activitys.entrypay.entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EntryWriteInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value means the bindings are
     * already gone.
     */
    private EntryWriteInfoActivity target;
    /**
     * One field per clickable view, holding the raw view so unbind can clear its listener. The
     * names are used as they stand.
     */
    private View view2131297384;
    private View view2131299737;
    private View view2131299828;
    private View view2131299459;
    private View view2131299736;
    private View view2131299130;
    private View view2131297624;
    private View view2131299309;

    @UiThread
    public EntryWriteInfoActivity_ViewBinding(EntryWriteInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntryWriteInfoActivity_ViewBinding(final EntryWriteInfoActivity target, View source) {
        // target is final so each anonymous listener below can call back into it.
        this.target = target;

        View view;
        // Views without click handlers are found and cast in one call.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        // Clickable views are found as plain views, cast into the activity's field, and then kept
        // locally. The description string names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
        target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
        view2131297384 = view;
        // DebouncingOnClickListener drops a click that arrives while another bound click is still
        // being handled. It then forwards p0 to onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        // The same lookup, cast, keep and listen steps repeat for each clickable view. Only the
        // id, field and kept-view slot change.
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        view2131297624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_only_sign_up, "field 'tvOnlySignUp' and method 'onViewClicked'");
        target.tvOnlySignUp = Utils.castView(view, R.id.tv_only_sign_up, "field 'tvOnlySignUp'", TextView.class);
        view2131299459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_up_and_pay_small, "field 'tvSignUpAndPaySmall' and method 'onViewClicked'");
        target.tvSignUpAndPaySmall = Utils.castView(view, R.id.tv_sign_up_and_pay_small, "field 'tvSignUpAndPaySmall'", TextView.class);
        view2131299737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llSignUpType has no click handler here, so only its field is bound.
        target.llSignUpType = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_type, "field 'llSignUpType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_entry_now, "field 'tvEntryNow' and method 'onViewClicked'");
        target.tvEntryNow = Utils.castView(view, R.id.tv_entry_now, "field 'tvEntryNow'", TextView.class);
        view2131299130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_up_and_pay_big, "field 'tvSignUpAndPayBig' and method 'onViewClicked'");
        target.tvSignUpAndPayBig = Utils.castView(view, R.id.tv_sign_up_and_pay_big, "field 'tvSignUpAndPayBig'", TextView.class);
        view2131299736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlEntryMoney = Utils.findRequiredViewAsType(source, R.id.rl_entry_money, "field 'rlEntryMoney'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tableshortly, "field 'tvTableshortly' and method 'onViewClicked'");
        target.tvTableshortly = Utils.castView(view, R.id.tv_tableshortly, "field 'tvTableshortly'", TextView.class);
        view2131299828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // topBar is bound without a listener. Its back arrow gets its listener in the activity's
        // initData.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.etLocalSchool = Utils.findRequiredViewAsType(source, R.id.et_local_school, "field 'etLocalSchool'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_local_grade, "field 'tvLocalGrade' and method 'onViewClicked'");
        target.tvLocalGrade = Utils.castView(view, R.id.tv_local_grade, "field 'tvLocalGrade'", TextView.class);
        view2131299309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llBackup, llSchool and llGrade are bound as fields only. initData toggles the visibility
        // of the school and grade rows.
        target.llBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'llBackup'", LinearLayout.class);
        target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
        target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntryWriteInfoActivity target = this.target;
        // A second unbind fails here instead of clearing the listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that state is marked unbound even if a later step
        // fails.
        this.target = null;

        // Every bound field in the activity is set back to null, so the activity no longer refers
        // to these views.
        target.etName = null;
        target.tvAge = null;
        target.llAge = null;
        target.tvSex = null;
        target.llSex = null;
        target.etPhoneNumber = null;
        target.tvMoney = null;
        target.tvOnlySignUp = null;
        target.tvSignUpAndPaySmall = null;
        target.llSignUpType = null;
        target.tvEntryNow = null;
        target.tvSignUpAndPayBig = null;
        target.rlEntryMoney = null;
        target.tvTableshortly = null;
        target.topBar = null;
        target.etRemark = null;
        target.etLocalSchool = null;
        target.tvLocalGrade = null;
        target.llBackup = null;
        target.llSchool = null;
        target.llGrade = null;

        // Each kept view loses its listener, so a late click cannot reach the activity. The
        // reference is then dropped.
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
        view2131299737.setOnClickListener(null);
        view2131299737 = null;
        view2131299828.setOnClickListener(null);
        view2131299828 = null;
        view2131299459.setOnClickListener(null);
        view2131299459 = null;
        view2131299736.setOnClickListener(null);
        view2131299736 = null;
        view2131299130.setOnClickListener(null);
        view2131299130 = null;
        view2131299309.setOnClickListener(null);
        view2131299309 = null;
    }
}
