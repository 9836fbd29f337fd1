/*
 * Connects each annotated view field of TeacherListViewGlideViewHolder to the view with its id
 * inside the inflated item. unbind then nulls those fields so the holder stops referencing the
 * views.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ChangeGasStationImageView;

public class TeacherListViewGlideViewHolder_ViewBinding implements Unbinder {
    private TeacherListViewGlideViewHolder target;

    @UiThread
    public TeacherListViewGlideViewHolder_ViewBinding(TeacherListViewGlideViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or has another view
        // type. The quoted field name is used in that error message.
        target.mImgTeacherLogo = Utils.findRequiredViewAsType(source, R.id.img_teacher_logo, "field 'mImgTeacherLogo'", ChangeGasStationImageView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mLlTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacherInfo, "field 'mLlTeacherInfo'", LinearLayout.class);
        target.mTvTeacherDetail = Utils.findRequiredViewAsType(source, R.id.tv_teacher_detail, "field 'mTvTeacherDetail'", TextView.class);
        target.mTvTeacherCertificate = Utils.findRequiredViewAsType(source, R.id.tv_teacher_certificate, "field 'mTvTeacherCertificate'", TextView.class);
        target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
        target.mRelOutsideAll = Utils.findRequiredViewAsType(source, R.id.rel_outside_all, "field 'mRelOutsideAll'", RelativeLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    }

    /**
     * Subclasses overriding unbind must call this version, because it clears the shared target.
     */
    @CallSuper
    @Override
    public void unbind() {
        TeacherListViewGlideViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgTeacherLogo = null;
        target.mTvTeacherName = null;
        target.mLlTeacherInfo = null;
        target.mTvTeacherDetail = null;
        target.mTvTeacherCertificate = null;
        target.mRelAll = null;
        target.mRelOutsideAll = null;
        target.mLlBottom = null;
    }
}
