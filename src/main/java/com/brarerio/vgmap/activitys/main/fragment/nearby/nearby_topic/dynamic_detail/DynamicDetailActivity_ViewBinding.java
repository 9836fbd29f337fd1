/*
 * Connects the detail screen's layout to its activity. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It attaches debounced click listeners
 * to the send text, the show-org-info text and the org-info row, all routed to the activity's
 * onViewClicked with the clicked view, and reads one color resource. unbind reverses this by
 * nulling the activity's fields and detaching those three listeners, and it may succeed only once
 * per binding, so the fields are valid only between construction and unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind; a null here is how unbind detects that the bindings
   * were already cleared.
   */
  private DynamicDetailActivity target;

  /**
   * This field and the next two keep the clickable views themselves, so unbind can still detach
   * their listeners after the activity's fields have been nulled.
   */
  private View tvCommentSendView;

  private View tvShowOrgInfoView;

  private View rlOrgInfoView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws with the quoted
   * field text in the message, and binding stops at that view.
   */
  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", CircleImageView.class);
    target.rlOrgLogo = Utils.findRequiredViewAsType(source, R.id.rl_org_logo, "field 'rlOrgLogo'", RelativeLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    // Found as a plain View first so the same reference serves the typed field, the stored view
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    tvCommentSendView = view;
    // The debouncing listener drops a click that follows another too quickly, which keeps a double
    // tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_org_info, "field 'tvShowOrgInfo' and method 'onViewClicked'");
    target.tvShowOrgInfo = Utils.castView(view, R.id.tv_show_org_info, "field 'tvShowOrgInfo'", TextView.class);
    tvShowOrgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_org_info, "field 'rlOrgInfo' and method 'onViewClicked'");
    target.rlOrgInfo = Utils.castView(view, R.id.rl_org_info, "field 'rlOrgInfo'", RelativeLayout.class);
    rlOrgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNearbyRefresh = Utils.findRequiredViewAsType(source, R.id.ll_nearby_refresh, "field 'llNearbyRefresh'", LinearLayout.class);
    // The color is resolved through ContextCompat from the root view's context, so it also works
    // on API levels that lack Context.getColor.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  /**
   * Subclasses that override unbind must call through, since this method releases the view
   * references and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvMain = null;
    target.refreshLayout = null;
    target.imgOrgLogo = null;
    target.rlOrgLogo = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;
    target.tvWriteComment = null;
    target.tvShowOrgInfo = null;
    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.rlOrgInfo = null;
    target.llNearbyRefresh = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were nulled above.
    tvCommentSendView.setOnClickListener(null);
    tvCommentSendView = null;
    tvShowOrgInfoView.setOnClickListener(null);
    tvShowOrgInfoView = null;
    rlOrgInfoView.setOnClickListener(null);
    rlOrgInfoView = null;
  }
}
