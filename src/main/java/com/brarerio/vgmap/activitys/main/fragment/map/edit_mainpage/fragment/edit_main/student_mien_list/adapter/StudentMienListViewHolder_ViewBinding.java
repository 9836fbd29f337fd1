/*
 * Butter Knife binding for the row holder. The constructor looks up each id under the inflated row
 * view and stores it in the matching holder field. unbind sets every one of those fields back to
 * null, and it can succeed only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentMienListViewHolder_ViewBinding implements Unbinder {
    private StudentMienListViewHolder target;

    @UiThread
    public StudentMienListViewHolder_ViewBinding(StudentMienListViewHolder target, View source) {
        this.target = target;

        target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", CircleImageView.class);
        target.toturName = Utils.findRequiredViewAsType(source, R.id.totur_name, "field 'toturName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.relUsername = Utils.findRequiredViewAsType(source, R.id.rel_username, "field 'relUsername'", RelativeLayout.class);
        target.tvStudylongTop = Utils.findRequiredViewAsType(source, R.id.tv_studylong_top, "field 'tvStudylongTop'", TextView.class);
        target.tvStudylongInfo = Utils.findRequiredViewAsType(source, R.id.tv_studylong_info, "field 'tvStudylongInfo'", TextView.class);
        target.tvStudentDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_student_detail_top, "field 'tvStudentDetailTop'", TextView.class);
        target.tvStudentDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_detail_info, "field 'tvStudentDetailInfo'", TextView.class);
        target.llMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'llMoveico'", LinearLayout.class);
        // viewBottom is looked up as a plain View, so no class check is made for it.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentMienListViewHolder target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as used, even though the fields are
        // nulled afterwards.
        this.target = null;

        // After this, every bound field in the holder reads null, so bindData or the click
        // listeners would fail if they ran on this holder.
        target.userLogo = null;
        target.toturName = null;
        target.tvAge = null;
        target.imgDelete = null;
        target.relUsername = null;
        target.tvStudylongTop = null;
        target.tvStudylongInfo = null;
        target.tvStudentDetailTop = null;
        target.tvStudentDetailInfo = null;
        target.llMoveico = null;
        target.viewBottom = null;
        target.relAll = null;
    }
}
