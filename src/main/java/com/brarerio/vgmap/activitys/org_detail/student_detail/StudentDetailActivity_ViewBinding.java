/*
 * Binds StudentDetailActivity's annotated fields. The constructor looks up each @BindView field by
 * id under a root view, casts it to the field's type, and resolves the two @BindColor ints once
 * through ContextCompat. unbind clears the view fields and can succeed only once per binding.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class StudentDetailActivity_ViewBinding implements Unbinder {
    private StudentDetailActivity target;

    @UiThread
    public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentDetailActivity_ViewBinding(StudentDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or has the wrong type, and the quoted
        // field description is used in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_student_detail, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        target.imgCommentEdit = Utils.findRequiredViewAsType(source, R.id.img_comment_edit, "field 'imgCommentEdit'", ImageView.class);
        target.tvCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
        target.mTopbarStudentDetail = Utils.findRequiredViewAsType(source, R.id.topbar_student_detail, "field 'mTopbarStudentDetail'", TopBar.class);
        target.mViewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'mViewTopline'");
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);

        // The colors are read once here, from the root view's context. Later changes to the color
        // resources are not picked up.
        Context context = source.getContext();
        target.grayColor = ContextCompat.getColor(context, R.color.color_103);
        target.enableColor = ContextCompat.getColor(context, R.color.color_001);
    }

    @CallSuper
    @Override
    public void unbind() {
        StudentDetailActivity target = this.target;
        // A second unbind throws. Clearing target first also means this binding no longer holds
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are nulled. The two color ints are primitives and keep their
        // values.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rlRefresh = null;
        target.rlComment = null;
        target.etCommentContent = null;
        target.tvWriteComment = null;
        target.imgCommentEdit = null;
        target.tvCommentSend = null;
        target.mTopbarStudentDetail = null;
        target.mViewTopline = null;
        target.mPb = null;
    }
}
