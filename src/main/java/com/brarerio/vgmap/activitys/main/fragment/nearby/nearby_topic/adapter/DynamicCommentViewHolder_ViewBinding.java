/*
 * Connects DynamicCommentViewHolder's fifteen view fields to the views in its item layout and
 * routes clicks on five of them to onViewClicked. Each clickable view is also kept in its own
 * click-source field, because unbind removes the listener after the holder's matching field has
 * been nulled. unbind clears all fields and listeners once; calling it again throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicCommentViewHolder_ViewBinding implements Unbinder {
    private DynamicCommentViewHolder target;

    /**
     * Views that received a click listener, held so unbind can detach it; they are assigned only
     * in the constructor.
     */
    private View commentPraiseClickSource;
    private View orgInfoClickSource;
    private View replyClickSource;
    private View moreReplyClickSource;
    private View lookDynamicClickSource;

    @UiThread
    public DynamicCommentViewHolder_ViewBinding(DynamicCommentViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id throws IllegalStateException with the quoted
        // field description, and the typed lookups also fail if the view is not of the expected
        // class.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvOrgUserMark = Utils.findRequiredViewAsType(source, R.id.tv_org_user_mark, "field 'tvOrgUserMark'", TextView.class);
        View view;
        // For each clickable view, the view is found once, cast into the field, remembered as a
        // click source and then given a listener; the description names both the field and the
        // method for error messages.
        view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvCommentPraise' and method 'onViewClicked'");
        target.tvCommentPraise = Utils.castView(view, R.id.tv_comment_praise, "field 'tvCommentPraise'", TextView.class);
        commentPraiseClickSource = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_org_info, "field 'rlOrgInfo' and method 'onViewClicked'");
        target.rlOrgInfo = Utils.castView(view, R.id.rl_org_info, "field 'rlOrgInfo'", RelativeLayout.class);
        orgInfoClickSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Reply rows added later to llReply have views with this same id, but they get no listener
        // from here; their taps go through the holder's per-row reply listeners.
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
        target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
        replyClickSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more_reply, "field 'tvMoreReply' and method 'onViewClicked'");
        target.tvMoreReply = Utils.castView(view, R.id.tv_more_reply, "field 'tvMoreReply'", TextView.class);
        moreReplyClickSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_dynamic, "field 'mLookDynamic' and method 'onViewClicked'");
        target.mLookDynamic = Utils.castView(view, R.id.tv_look_dynamic, "field 'mLookDynamic'", TextView.class);
        lookDynamicClickSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicCommentViewHolder target = this.target;
        // The target is read into a local before the field is cleared, so the rest of unbind can
        // still null its views, and a second call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.imgUserLogo = null;
        target.tvUserName = null;
        target.tvOrgUserMark = null;
        target.tvCommentPraise = null;
        target.imgOrgLogo = null;
        target.tvOrgName = null;
        target.tvOrgType = null;
        target.rlOrgInfo = null;
        target.tvCommentContent = null;
        target.tvTime = null;
        target.tvReply = null;
        target.llReply = null;
        target.tvMoreReply = null;
        target.mLookDynamic = null;

        // Listeners are removed through the saved sources because the target's matching fields
        // were already nulled above; this also drops the anonymous listeners' references to the
        // target.
        commentPraiseClickSource.setOnClickListener(null);
        commentPraiseClickSource = null;
        orgInfoClickSource.setOnClickListener(null);
        orgInfoClickSource = null;
        replyClickSource.setOnClickListener(null);
        replyClickSource = null;
        moreReplyClickSource.setOnClickListener(null);
        moreReplyClickSource = null;
        lookDynamicClickSource.setOnClickListener(null);
        lookDynamicClickSource = null;
    }
}
