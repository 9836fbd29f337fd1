/*
 * Binds an OpenQuestionViewHolder to its item view. The constructor looks up every annotated view
 * by id and casts it, attaches debounced click listeners to the look-all and reply labels that
 * call onViewClicked, and resolves the two colours from the view's context. unbind reverses this
 * by clearing the holder's view fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenQuestionViewHolder_ViewBinding implements Unbinder {
  private OpenQuestionViewHolder target;

  /**
   * This is kept so that unbind can remove the look-all click listener.
   */
  private View view2131299321;

  /**
   * This is kept so that unbind can remove the reply click listener.
   */
  private View view2131299647;

  @UiThread
  public OpenQuestionViewHolder_ViewBinding(final OpenQuestionViewHolder holder, View source) {
    target = holder;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the description
    // string names the field in that error.
    holder.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    holder.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    holder.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    holder.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    holder.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    holder.mDivier = Utils.findRequiredView(source, R.id.divier, "field 'mDivier'");
    holder.mTvReplayCount = Utils.findRequiredViewAsType(source, R.id.tv_replay_count, "field 'mTvReplayCount'", TextView.class);
    holder.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    // The same view serves as both field and click target, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'mTvLookAll' and method 'onViewClicked'");
    holder.mTvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'mTvLookAll'", TextView.class);
    view2131299321 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked(v);
      }
    });
    holder.mRlReplyMain = Utils.findRequiredViewAsType(source, R.id.rl_reply_main, "field 'mRlReplyMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onViewClicked'");
    holder.mTvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    view2131299647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked(v);
      }
    });
    holder.mTvIgnore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
    holder.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    holder.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);

    // The colours are read last, from the inflated view's context, and they overwrite the holder's
    // int fields.
    Context context = source.getContext();
    holder.blackColor = ContextCompat.getColor(context, R.color.color_100);
    holder.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenQuestionViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrgName = null;
    target.mImgUserLogo = null;
    target.mViewRedPoint = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mRlUserInfo = null;
    target.mTvContent = null;
    target.mDivier = null;
    target.mTvReplayCount = null;
    target.mLlReply = null;
    target.mTvLookAll = null;
    target.mRlReplyMain = null;
    target.mTvReply = null;
    target.mTvIgnore = null;
    target.mCardView = null;
    target.tvHint = null;

    // Detaching the listeners stops the anonymous classes from keeping the holder reachable
    // through the views.
    view2131299321.setOnClickListener(null);
    view2131299321 = null;
    view2131299647.setOnClickListener(null);
    view2131299647 = null;
  }
}
