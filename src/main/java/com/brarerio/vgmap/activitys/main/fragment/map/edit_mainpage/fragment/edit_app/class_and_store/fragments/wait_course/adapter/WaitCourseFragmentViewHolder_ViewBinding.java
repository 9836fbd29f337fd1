/*
 * Wires the views of one list row into a WaitCourseFragmentViewHolder. The constructor looks up
 * each id under the given root and stores it in the matching holder field, and unbind clears those
 * fields again. Binding must happen before the holder touches its views, and unbind may run only
 * once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitCourseFragmentViewHolder_ViewBinding implements Unbinder {
    private WaitCourseFragmentViewHolder target;

    @UiThread
    public WaitCourseFragmentViewHolder_ViewBinding(WaitCourseFragmentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing under
        // source or the view has another type. A layout change therefore fails at bind time rather
        // than as a null later.
        target.imgAskLogo = Utils.findRequiredViewAsType(source, R.id.img_ask_logo, "field 'imgAskLogo'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvNickname'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvRphone = Utils.findRequiredViewAsType(source, R.id.tv_rphone, "field 'tvRphone'", TextView.class);
        target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreateTime'", TextView.class);
        target.tvCourname = Utils.findRequiredViewAsType(source, R.id.tv_courname, "field 'tvCourname'", TextView.class);
        // Only a plain View is needed here, so no type check is made.
        target.mVVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'mVVisitorNew'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitCourseFragmentViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields are nulled, so this binding no longer
        // holds the holder.
        this.target = null;

        target.imgAskLogo = null;
        target.tvNickname = null;
        target.tvAge = null;
        target.tvRphone = null;
        target.tvRbioname = null;
        target.tvCreateTime = null;
        target.tvCourname = null;
        target.mVVisitorNew = null;
    }
}
