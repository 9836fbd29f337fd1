/*
 * Connects PayCourseFragmentViewHolder to its row layout. The constructor looks up each of the
 * nine fields by view id inside the given row, and unbind later clears them. The binding keeps the
 * holder in target until unbind, which can succeed only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayCourseFragmentViewHolder_ViewBinding implements Unbinder {
    private PayCourseFragmentViewHolder target;

    @UiThread
    public PayCourseFragmentViewHolder_ViewBinding(PayCourseFragmentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the row or the view has a
        // different class, and it puts the quoted field name into the message.
        target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
        target.tvOpName = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'tvOpName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
        target.tvRbioName = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        // The marker is looked up with findRequiredView and no class check, so any View type fits
        // the field.
        target.mVVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'mVVisitorNew'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCourseFragmentViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared before the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from keeping the row's views reachable through
        // these references.
        target.imgUserLogo = null;
        target.tvOpName = null;
        target.tvAmount = null;
        target.tvPhone = null;
        target.tvPayTime = null;
        target.tvCname = null;
        target.tvRbioName = null;
        target.tvAge = null;
        target.mVVisitorNew = null;
    }
}
