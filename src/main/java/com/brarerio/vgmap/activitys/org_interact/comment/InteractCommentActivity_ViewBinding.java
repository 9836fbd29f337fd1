/*
 * Wires the comment-reply screen's layout to InteractCommentActivity. It binds every view field as
 * required and routes clicks on the organisation selector and the send button to the single
 * onViewClicked handler. It also resolves two colours from resources into the activity. unbind()
 * nulls the view fields and detaches both listeners, and a second call throws.
 */
package com.brarerio.vgmap.activitys.org_interact.comment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * Binds the views, click handlers and colours of InteractCommentActivity; unbind() may run only once.
 */
public class InteractCommentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); unbind() checks it for null to detect a
     * repeated call.
     */
    private InteractCommentActivity target;

    /**
     * Kept so unbind() can remove the selector's click listener.
     */
    private View view_rl_org_select;

    /**
     * Kept so unbind() can remove the send button's click listener.
     */
    private View view_tv_comment_send;

    @UiThread
    public InteractCommentActivity_ViewBinding(InteractCommentActivity target) {
        // Looks up views from the window's decor view, so the ids may sit anywhere in the
        // activity's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteractCommentActivity_ViewBinding(final InteractCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description when the id is missing or of
        // another type.
        target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_course_tag, "field 'tvCourseTag'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        // The field tvCreditYellow is bound to the id tv_is_credit.
        target.tvCreditYellow = Utils.findRequiredViewAsType(source, R.id.tv_is_credit, "field 'tvCreditYellow'", TextView.class);
        target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_add_v, "field 'imgAddV'", ImageView.class);
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        target.tvMoreReply = Utils.findRequiredViewAsType(source, R.id.tv_more_reply, "field 'tvMoreReply'", TextView.class);
        target.tvMainTime = Utils.findRequiredViewAsType(source, R.id.tv_main_time, "field 'tvMainTime'", TextView.class);
        target.tvMainReply = Utils.findRequiredViewAsType(source, R.id.tv_main_reply, "field 'tvMainReply'", TextView.class);
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        target.tvSelectOrgName = Utils.findRequiredViewAsType(source, R.id.tv_select_org_name, "field 'tvSelectOrgName'", TextView.class);
        target.imgOrgArrow = Utils.findRequiredViewAsType(source, R.id.img_org_arrow, "field 'imgOrgArrow'", ImageView.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // Bound as a plain View, so any view type with that id is accepted.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        target.imgLouZhu = Utils.findRequiredViewAsType(source, R.id.img_louzhu, "field 'imgLouZhu'", ImageView.class);
        target.cKSecret = Utils.findRequiredViewAsType(source, R.id.cK_secret, "field 'cKSecret'", CheckBox.class);
        target.rlSecret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rlSecret'", RelativeLayout.class);
        // Both clickable views call the same onViewClicked, which must tell them apart from the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.rl_org_select, "field 'rlOrgSelect' and method 'onViewClicked'");
        target.rlOrgSelect = Utils.castView(view, R.id.rl_org_select, "field 'rlOrgSelect'", RelativeLayout.class);
        view_rl_org_select = view;
        // The debouncing listener drops rapid repeated taps on the selector.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
        target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
        view_tv_comment_send = view;
        // Debouncing here keeps one tap on send from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The colours are read through the source view's context and stored as plain ints, so
        // unbind() does not clear them.
        Context context = source.getContext();
        target.grayColor = ContextCompat.getColor(context, R.color.color_103);
        target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractCommentActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgOrgLogo = null;
        target.tvOrgName = null;
        target.tvCourseTag = null;
        target.tvPosition = null;
        target.tvCreditYellow = null;
        target.imgAddV = null;
        target.tvMain = null;
        target.llReply = null;
        target.tvMoreReply = null;
        target.tvMainTime = null;
        target.tvMainReply = null;
        target.tvDot = null;
        target.tvSelectOrgName = null;
        target.imgOrgArrow = null;
        target.tvWriteComment = null;
        target.tvCommentSend = null;
        target.rlOrgSelect = null;
        target.etCommentContent = null;
        target.rlEdit = null;
        target.llMain = null;
        target.line = null;
        target.imgLouZhu = null;
        target.cKSecret = null;
        target.rlSecret = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view_rl_org_select.setOnClickListener(null);
        view_rl_org_select = null;
        view_tv_comment_send.setOnClickListener(null);
        view_tv_comment_send = null;
    }
}
