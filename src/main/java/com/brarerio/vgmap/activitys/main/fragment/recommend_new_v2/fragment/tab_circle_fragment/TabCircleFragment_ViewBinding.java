/*
 * Connects TabCircleFragment's view fields to views found in a source view, and routes clicks on
 * two of them to the fragment's onViewClicked. unbind undoes both steps. The constructor looks up
 * each view by resource id, and the Butter Knife required-view helpers throw if a view is missing
 * or has the wrong type. The two clickable views are kept in fields so that unbind can detach
 * their listeners. unbind may run only once: a second call finds target null and throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabCircleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private TabCircleFragment target;

  /**
   * Kept only so that unbind can remove the click listener attached to this view.
   */
  private View boundRlNewMessageView;

  private View boundLlAtOrgNoticeView;

  @UiThread
  public TabCircleFragment_ViewBinding(final TabCircleFragment fragment, View source) {
    this.target = fragment;

    // A scratch variable reused for each view that needs both a field and a click listener.
    View view;
    fragment.llTopRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'llTopRefresh'", LinearLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    fragment.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    fragment.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    // The view is found untyped and then cast in a separate step, because the raw View is also
    // needed to attach the listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onViewClicked'");
    fragment.rlNewMessage = Utils.castView(view, R.id.rl_new_message, "field 'rlNewMessage'", RelativeLayout.class);
    boundRlNewMessageView = view;
    // The debouncing listener swallows rapid repeated clicks, so onViewClicked is not fired twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same handler and pass in the clicked view, so the handler
        // can tell which one fired.
        fragment.onViewClicked(v);
      }
    });
    fragment.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    fragment.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_at_org_notice, "field 'llAtOrgNotice' and method 'onViewClicked'");
    fragment.llAtOrgNotice = Utils.castView(view, R.id.ll_at_org_notice, "field 'llAtOrgNotice'", LinearLayout.class);
    boundLlAtOrgNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvAtOrgNoticeNumber = Utils.findRequiredViewAsType(source, R.id.tv_at_org_notice_number, "field 'tvAtOrgNoticeNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleFragment target = this.target;
    // Rejects a second unbind rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without holding on to
    // the old views.
    target.llTopRefresh = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.imgNoData = null;
    target.rlNewMessage = null;
    target.imgUserLogo = null;
    target.tvNewMessage = null;
    target.llAtOrgNotice = null;
    target.tvAtOrgNoticeNumber = null;

    // Each anonymous listener captures the fragment, so clearing it stops the view from keeping
    // the fragment reachable.
    boundRlNewMessageView.setOnClickListener(null);
    boundRlNewMessageView = null;
    boundLlAtOrgNoticeView.setOnClickListener(null);
    boundLlAtOrgNoticeView = null;
  }
}
