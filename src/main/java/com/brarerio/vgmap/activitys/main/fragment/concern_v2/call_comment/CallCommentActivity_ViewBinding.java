/*
 * Looks up each required view of the comment screen from a root view, stores it in the activity's
 * fields, gives two of them debounced click handlers that forward to the activity's onViewClicked,
 * and reads three colours from resources. unbind undoes this: it clears the activity fields,
 * detaches both click listeners and drops the target reference, so it can run only once. The
 * one-argument constructor uses the activity window's decor view as the lookup root, so the
 * activity's content must already be in place.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CallCommentActivity target;

  /**
   * Held so unbind can remove the click listener from the send text view.
   */
  private View view2131298993;

  /**
   * Held so unbind can remove the click listener from the organisation info layout.
   */
  private View view2131298285;

  @UiThread
  public CallCommentActivity_ViewBinding(CallCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallCommentActivity_ViewBinding(final CallCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing from the layout
    // or the view has a different type, so removing or retyping one of these views in the layout
    // breaks binding at startup.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", AutoLoadMoreRecycleView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // Bound as a LinearLayout despite its name; the cast type here must match the view's actual
    // type in the layout.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // failure message shows each use.
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    view2131298993 = view;
    // The debouncing listener ignores extra clicks arriving before the previous one is handled, so
    // a quick double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers call the same onViewClicked, which must tell the views apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    target.rvTopping = Utils.findRequiredViewAsType(source, R.id.rv_topping, "field 'rvTopping'", RecyclerView.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", CircleImageView.class);
    target.rlOrgLogo = Utils.findRequiredViewAsType(source, R.id.rl_org_logo, "field 'rlOrgLogo'", RelativeLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_org_info, "field 'rlOrgInfo' and method 'onViewClicked'");
    target.rlOrgInfo = Utils.castView(view, R.id.rl_org_info, "field 'rlOrgInfo'", RelativeLayout.class);
    view2131298285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same entry point as the send button's handler; the passed view identifies the source.
        target.onViewClicked(p0);
      }
    });
    target.llPublishComment = Utils.findRequiredViewAsType(source, R.id.ll_publish_comment, "field 'llPublishComment'", LinearLayout.class);

    // Colours are resolved once through the root view's context; ContextCompat.getColor works
    // across API levels.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.color_103);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallCommentActivity target = this.target;
    // Guards against a second call, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling fields lets the views be collected and makes any later use fail fast with a
    // NullPointerException.
    target.topBar = null;
    target.rvComments = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;
    target.tvWriteComment = null;
    target.rvTopping = null;
    target.imgOrgLogo = null;
    target.rlOrgLogo = null;
    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.rlOrgInfo = null;
    target.llPublishComment = null;

    // The anonymous listeners hold the target, so detaching them keeps the activity from being
    // reachable through its views after unbind.
    view2131298993.setOnClickListener(null);
    view2131298993 = null;
    view2131298285.setOnClickListener(null);
    view2131298285 = null;
  }
}
