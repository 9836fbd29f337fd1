/*
 * Connects StudentListGlideViewHolder to its row views. The constructor looks up each annotated
 * view by id in the row and stores it in the matching holder field, and unbind clears those fields
 * again. The stored target records whether the binding is still live, so unbind can succeed only
 * once.
 */
package com.brarerio.vgmap.activitys.org_detail.student_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentListGlideViewHolder_ViewBinding implements Unbinder {
    private StudentListGlideViewHolder target;

    @UiThread
    public StudentListGlideViewHolder_ViewBinding(StudentListGlideViewHolder target, View source) {
        // target is kept so that unbind can later clear the same holder.
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing from source
        // or the view has a different type, so the row layout must contain each of these ids with
        // the matching view class.
        target.mImgStudentLogo = Utils.findRequiredViewAsType(source, R.id.img_student_logo, "field 'mImgStudentLogo'", ImageView.class);
        target.mTvStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_student_detail, "field 'mTvStudentDetail'", TextView.class);
        target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
        target.mTvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'mTvStudentAge'", TextView.class);
        target.mTvCen = Utils.findRequiredViewAsType(source, R.id.tv_cen, "field 'mTvCen'", TextView.class);
        target.mTvStudentLong = Utils.findRequiredViewAsType(source, R.id.tv_student_long, "field 'mTvStudentLong'", TextView.class);
        target.mTvStudentIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_student_introduce, "field 'mTvStudentIntroduce'", TextView.class);
        target.mLlStudentNames = Utils.findRequiredViewAsType(source, R.id.ll_student_names, "field 'mLlStudentNames'", LinearLayout.class);
        target.mRelShadow = Utils.findRequiredViewAsType(source, R.id.rel_shadow, "field 'mRelShadow'", RelativeLayout.class);
        target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentListGlideViewHolder target = this.target;
        // A second unbind finds target already null and throws, since the views were released by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the binding is marked finished, and nulling the
        // view fields then drops the holder's references to the row views.
        this.target = null;

        target.mImgStudentLogo = null;
        target.mTvStudentDetail = null;
        target.mTvStudentName = null;
        target.mTvStudentAge = null;
        target.mTvCen = null;
        target.mTvStudentLong = null;
        target.mTvStudentIntroduce = null;
        target.mLlStudentNames = null;
        target.mRelShadow = null;
        target.mLlName = null;
    }
}
