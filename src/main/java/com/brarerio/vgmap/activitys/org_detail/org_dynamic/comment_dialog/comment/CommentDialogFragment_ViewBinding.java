/*
 * Wires a CommentDialogFragment to its layout. The constructor finds and casts the four field
 * views and attaches click listeners: the send view calls onViewClicked and the outer container
 * calls onView2Clicked. The clicked views are held here so unbind can detach their listeners.
 * unbind also nulls the fragment's fields, and it may run only once.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDialogFragment_ViewBinding implements Unbinder {
    private CommentDialogFragment target;

    /**
     * The send view and the container, kept only so unbind can remove their listeners.
     */
    private View view2131298993;
    private View view2131297304;

    @UiThread
    public CommentDialogFragment_ViewBinding(final CommentDialogFragment target, View source) {
        this.target = target;

        target.imgOrgLogoPublish = Utils.findRequiredViewAsType(source, R.id.img_org_logo_publish, "field 'imgOrgLogoPublish'", CircleImageView.class);
        target.rlOrgLogoPublish = Utils.findRequiredViewAsType(source, R.id.rl_org_logo_publish, "field 'rlOrgLogoPublish'", RelativeLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        view2131298993 = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
        // The one looked-up view serves both as the tvCommentSend field, cast to TextView, and as
        // the click target.
        target.tvCommentSend = Utils.castView(view2131298993, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
        // posted to the main thread runs. This keeps a quick double tap from sending twice.
        view2131298993.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view2131297304 = Utils.findRequiredView(source, R.id.layout_contain, "method 'onView2Clicked'");
        view2131297304.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onView2Clicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDialogFragment target = this.target;
        // The target is cleared before the fields are nulled, so a repeated unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgOrgLogoPublish = null;
        target.rlOrgLogoPublish = null;
        target.etCommentContent = null;
        target.tvCommentSend = null;

        // Detaching the listeners stops later clicks from calling into the cleared target.
        view2131298993.setOnClickListener(null);
        view2131298993 = null;
        view2131297304.setOnClickListener(null);
        view2131297304 = null;
    }
}
