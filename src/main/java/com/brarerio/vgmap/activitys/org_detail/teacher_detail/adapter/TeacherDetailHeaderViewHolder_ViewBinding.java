/*
 * Connects a teacher-detail header holder to its layout: the constructor finds each view by id in
 * the source view, type-checks it and stores it in the holder's fields. Five of those views
 * (teacher logo, like count, like label, comment count, comment label) also get a click listener
 * that forwards to the holder's single onViewClicked. The binding keeps the holder and those five
 * views so that unbind can null the holder's fields and detach the listeners. Construct it once
 * per holder and call unbind at most once, because a second call throws.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TeacherDetailHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and the next unbind call fails on that.
     */
    private TeacherDetailHeaderViewHolder target;

    /**
     * The five views that carry click listeners, kept only so unbind can remove those listeners;
     * the holder's own fields are cleared separately.
     */
    private View viewTeacherLogo;
    private View viewTeacherComnumLabel;
    private View viewTeacherLikeNumLabel;
    private View viewTeacherLikeNum;
    private View viewTeacherComnum;

    @UiThread
    public TeacherDetailHeaderViewHolder_ViewBinding(final TeacherDetailHeaderViewHolder target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message that the library throws when the
        // id is absent from source, naming both the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.img_teacher_logo, "field 'teacherLogo' and method 'onViewClicked'");
        // castView checks that the view really is an ImageView and throws with the field name if
        // the layout declares another type.
        target.teacherLogo = Utils.castView(view, R.id.img_teacher_logo, "field 'teacherLogo'", ImageView.class);
        viewTeacherLogo = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onViewClicked with the clicked view, so that
                // view is the only thing that tells the handler which one was tapped.
                target.onViewClicked(v);
            }
        });
        // Views that need no listener are found and cast in one step and are not kept in this
        // binding's own fields.
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'teacherName'", TextView.class);
        target.teacherLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_little_label, "field 'teacherLabel'", TextView.class);
        target.cerLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_certificate_label, "field 'cerLabel'", TextView.class);
        target.teacherCertificate = Utils.findRequiredViewAsType(source, R.id.tv_teacher_certificate, "field 'teacherCertificate'", TextView.class);
        target.intLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_introduction_lable, "field 'intLabel'", TextView.class);
        target.teacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'teacherIntroduction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_teacher_likenum, "field 'tvTeacherLikeNum' and method 'onViewClicked'");
        target.tvTeacherLikeNum = Utils.castView(view, R.id.tv_teacher_likenum, "field 'tvTeacherLikeNum'", TextView.class);
        viewTeacherLikeNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_teacher_likenum_label, "field 'imgTeacherLikeNumLabel' and method 'onViewClicked'");
        target.imgTeacherLikeNumLabel = Utils.castView(view, R.id.img_teacher_likenum_label, "field 'imgTeacherLikeNumLabel'", ImageView.class);
        viewTeacherLikeNumLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teacher_comnum, "field 'tvTeacherComnum' and method 'onViewClicked'");
        target.tvTeacherComnum = Utils.castView(view, R.id.tv_teacher_comnum, "field 'tvTeacherComnum'", TextView.class);
        viewTeacherComnum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_teacher_comnum_label, "field 'imgTeacherComnumLabel' and method 'onViewClicked'");
        target.imgTeacherComnumLabel = Utils.castView(view, R.id.img_teacher_comnum_label, "field 'imgTeacherComnumLabel'", ImageView.class);
        viewTeacherComnumLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The organization views are bound as plain fields with no click handling here.
        target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.rlOrg = Utils.findRequiredViewAsType(source, R.id.rl_org, "field 'rlOrg'", RelativeLayout.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the fields be cleared through it after this.target is
        // already null.
        TeacherDetailHeaderViewHolder target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teacherLogo = null;
        target.teacherName = null;
        target.teacherLabel = null;
        target.cerLabel = null;
        target.teacherCertificate = null;
        target.intLabel = null;
        target.teacherIntroduction = null;
        target.tvTeacherLikeNum = null;
        target.imgTeacherLikeNumLabel = null;
        target.tvTeacherComnum = null;
        target.imgTeacherComnumLabel = null;
        target.imgOrgLogo = null;
        target.tvOrgName = null;
        target.rlOrg = null;
        target.tvRank = null;

        // Each listener captures the holder, so removing them stops these views from keeping the
        // holder reachable after unbind.
        viewTeacherLogo.setOnClickListener(null);
        viewTeacherLogo = null;
        viewTeacherLikeNum.setOnClickListener(null);
        viewTeacherLikeNum = null;
        viewTeacherLikeNumLabel.setOnClickListener(null);
        viewTeacherLikeNumLabel = null;
        viewTeacherComnum.setOnClickListener(null);
        viewTeacherComnum = null;
        viewTeacherComnumLabel.setOnClickListener(null);
        viewTeacherComnumLabel = null;
    }
}
