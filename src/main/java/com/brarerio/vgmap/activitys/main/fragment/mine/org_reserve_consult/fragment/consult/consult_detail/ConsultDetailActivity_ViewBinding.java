/*
 * Connects a ConsultDetailActivity to its layout. It looks up each view by id, casts it to the
 * field's type, and assigns it to the matching field. The ignore, commit and edit-area views also
 * get debouncing click listeners that all forward to onViewClicked. Four color resources are
 * resolved into the activity's int fields. unbind reverses this: it nulls every field and detaches
 * the three listeners. It may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.consult_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
  private ConsultDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ignore view.
   */
  private View view2131299215;

  /**
   * Kept only so unbind can remove the click listener from the commit view.
   */
  private View view2131299004;

  /**
   * Kept only so unbind can remove the click listener from the edit-area view.
   */
  private View view2131298198;

  @UiThread
  public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    target.mTvWaitReply = Utils.findRequiredViewAsType(source, R.id.tv_wait_reply, "field 'mTvWaitReply'", TextView.class);
    target.mRlUserLogo = Utils.findRequiredViewAsType(source, R.id.rl_user_logo, "field 'mRlUserLogo'", RelativeLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
    // This view serves both as a field and as a click source, so it is fetched once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'onViewClicked'");
    target.mTvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
    view2131299215 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLogoInfo = Utils.findRequiredViewAsType(source, R.id.rl_logo_info, "field 'mRlLogoInfo'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mDivier = Utils.findRequiredView(source, R.id.divier, "field 'mDivier'");
    target.mTvReplayCount = Utils.findRequiredViewAsType(source, R.id.tv_replay_count, "field 'mTvReplayCount'", TextView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mTvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'mTvLookAll'", TextView.class);
    target.mRlReplyMain = Utils.findRequiredViewAsType(source, R.id.rl_reply_main, "field 'mRlReplyMain'", LinearLayout.class);
    target.mViewLineEdit = Utils.findRequiredView(source, R.id.view_line_edit, "field 'mViewLineEdit'");
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131299004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'onViewClicked'");
    target.mRlEdit = Utils.castView(view, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    view2131298198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colors are resolved through the source view's context, so they follow that context's
    // resources.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.grayColor = ContextCompat.getColor(context, R.color.oder_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDetailActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvOrgName = null;
    target.mViewLine = null;
    target.mImgUserLogo = null;
    target.mTvWaitReply = null;
    target.mRlUserLogo = null;
    target.mTvUserName = null;
    target.mTvStudentInfo = null;
    target.mTvIgnore = null;
    target.mRlLogoInfo = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mDivier = null;
    target.mTvReplayCount = null;
    target.mLlReply = null;
    target.mTvLookAll = null;
    target.mRlReplyMain = null;
    target.mViewLineEdit = null;
    target.mEtContent = null;
    target.mTvCommit = null;
    target.mRlEdit = null;

    // Removing the listeners drops their references to target, so the activity is no longer held
    // through these views.
    view2131299215.setOnClickListener(null);
    view2131299215 = null;
    view2131299004.setOnClickListener(null);
    view2131299004 = null;
    view2131298198.setOnClickListener(null);
    view2131298198 = null;
  }
}
