/*
 * Connects OpenQuestionDetailActivity's fields to views found under a source view and resolves its
 * two color fields. Every lookup is a required one, so a missing id or a wrong view type fails at
 * binding time with a message that names the field. The commit text and the edit row also get
 * debounced click listeners that call onViewClicked, and both views are kept so unbind can detach
 * those listeners. unbind nulls every view field and listener and works only once, because the
 * first call clears target.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.open_question_detail;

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

public class OpenQuestionDetailActivity_ViewBinding implements Unbinder {
  private OpenQuestionDetailActivity target;

  private View view2131299004;

  private View view2131298198;

  /**
   * Uses the window's decor view as the source, so it must run after the activity's content view
   * is set or the required lookups fail.
   */
  @UiThread
  public OpenQuestionDetailActivity_ViewBinding(OpenQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenQuestionDetailActivity_ViewBinding(final OpenQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the view and checks its class; plain findRequiredView
    // is used where the field is declared as View.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvWaitReply = Utils.findRequiredViewAsType(source, R.id.tv_wait_reply, "field 'mTvWaitReply'", TextView.class);
    target.mRlUserLogo = Utils.findRequiredViewAsType(source, R.id.rl_user_logo, "field 'mRlUserLogo'", RelativeLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlLogoInfo = Utils.findRequiredViewAsType(source, R.id.rl_logo_info, "field 'mRlLogoInfo'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mDivier = Utils.findRequiredView(source, R.id.divier, "field 'mDivier'");
    target.mTvReplayCount = Utils.findRequiredViewAsType(source, R.id.tv_replay_count, "field 'mTvReplayCount'", TextView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mTvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'mTvLookAll'", TextView.class);
    target.mRlReplyMain = Utils.findRequiredViewAsType(source, R.id.rl_reply_main, "field 'mRlReplyMain'", LinearLayout.class);
    target.mViewLineEdit = Utils.findRequiredView(source, R.id.view_line_edit, "field 'mViewLineEdit'");
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The commit view is looked up once, cast for the field, and kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131299004 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first click's
    // posted reset has run, which limits double submissions from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'onViewClicked'");
    target.mRlEdit = Utils.castView(view, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    view2131298198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colors are resolved through ContextCompat from the source view's context; the activity later
    // builds textColors from them.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenQuestionDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvOrgName = null;
    target.mImgUserLogo = null;
    target.mViewRedPoint = null;
    target.mTvWaitReply = null;
    target.mRlUserLogo = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mRlLogoInfo = null;
    target.mTvContent = null;
    target.mDivier = null;
    target.mTvReplayCount = null;
    target.mLlReply = null;
    target.mTvLookAll = null;
    target.mRlReplyMain = null;
    target.mViewLineEdit = null;
    target.mEtContent = null;
    target.mTvCommit = null;
    target.mRlEdit = null;

    // Removing the listeners drops the references that the anonymous listeners hold from the views
    // back to the activity.
    view2131299004.setOnClickListener(null);
    view2131299004 = null;
    view2131298198.setOnClickListener(null);
    view2131298198 = null;
  }
}
