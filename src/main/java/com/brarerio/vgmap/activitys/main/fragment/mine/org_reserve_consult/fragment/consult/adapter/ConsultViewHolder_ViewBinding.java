/*
 * Wires a ConsultViewHolder to its item layout. The constructor finds each required view by id and
 * stores it in the holder's fields. It also attaches debounced click listeners to the reply,
 * ignore and contact views, each calling onViewClicked, and fills the four colour fields from
 * resources. unbind reverses this: it clears every view field, detaches the three listeners and
 * drops the holder reference, and it may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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

public class ConsultViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    private ConsultViewHolder target;

    /**
     * The three clickable views are kept so unbind can remove their listeners, which capture
     * target.
     */
    private View replyView;
    private View ignoreView;
    private View contactView;

    @UiThread
    public ConsultViewHolder_ViewBinding(final ConsultViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type, so a layout mismatch shows up as soon as the holder is
        // bound.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
        target.mTvWaitReply = Utils.findRequiredViewAsType(source, R.id.tv_wait_reply, "field 'mTvWaitReply'", TextView.class);
        target.mRlUserLogo = Utils.findRequiredViewAsType(source, R.id.rl_user_logo, "field 'mRlUserLogo'", RelativeLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // The divider is bound as a plain View, so no cast is made.
        target.mDivier = Utils.findRequiredView(source, R.id.divier, "field 'mDivier'");
        target.mTvReplayCount = Utils.findRequiredViewAsType(source, R.id.tv_replay_count, "field 'mTvReplayCount'", TextView.class);
        target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
        target.mTvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'mTvLookAll'", TextView.class);
        target.mRlReplyMain = Utils.findRequiredViewAsType(source, R.id.rl_reply_main, "field 'mRlReplyMain'", LinearLayout.class);
        // One lookup serves both the field and the click handler, and the description names both
        // for the error message.
        View tv_reply = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onViewClicked'");
        target.mTvReply = Utils.castView(tv_reply, R.id.tv_reply, "field 'mTvReply'", TextView.class);
        replyView = tv_reply;
        // DebouncingOnClickListener drops taps that arrive before its posted re-enable runs, so a
        // quick double tap calls onViewClicked once.
        tv_reply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_ignore = Utils.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'onViewClicked'");
        target.mTvIgnore = Utils.castView(tv_ignore, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
        ignoreView = tv_ignore;
        tv_ignore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View contact = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = Utils.castView(contact, R.id.tv_contact, "field 'tvContact'", TextView.class);
        contactView = contact;
        contact.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_visitor_device, "field 'tvSource'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.mImgUserPoint = Utils.findRequiredViewAsType(source, R.id.img_userPoint, "field 'mImgUserPoint'", ImageView.class);

        // Colours are resolved through ContextCompat.getColor from the item view's context and
        // written into the holder's @BindColor fields.
        Context context = source.getContext();
        target.blackColor = ContextCompat.getColor(context,R.color.color_100);
        target.darkBlueColor = ContextCompat.getColor(context,R.color.color_004);
        target.redColor = ContextCompat.getColor(context,R.color.color_006);
        target.grayColor = ContextCompat.getColor(context,R.color.oder_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultViewHolder target = this.target;
        // A second call finds target null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released so the guard above catches any later call.
        this.target = null;

        target.mCardView = null;
        target.mTvOrgName = null;
        target.mImgUserLogo = null;
        target.mTvWaitReply = null;
        target.mRlUserLogo = null;
        target.mTvUserName = null;
        target.mTvStudentInfo = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mDivier = null;
        target.mTvReplayCount = null;
        target.mLlReply = null;
        target.mTvLookAll = null;
        target.mRlReplyMain = null;
        target.mTvReply = null;
        target.mTvIgnore = null;
        target.tvContact = null;
        target.tvSource = null;
        target.tvHint= null;
        target.mImgUserPoint = null;

        // Removing the listeners stops the views from holding the anonymous listeners and, through
        // them, the holder.
        replyView.setOnClickListener(null);
        replyView = null;
        ignoreView.setOnClickListener(null);
        ignoreView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
