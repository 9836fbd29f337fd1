/*
 * Looks up the fragment's views in an inflated layout and stores them into the fragment's fields.
 * It also routes clicks on the close image to the fragment's onViewClicked. unbind reverses all of
 * this. Each instance serves one inflated view, and unbind must be called exactly once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org;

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

public class PayAttentionFragment_ViewBinding implements Unbinder {
  private PayAttentionFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's imgClose field has
   * been nulled.
   */
  private View imgCloseView;

  @UiThread
  public PayAttentionFragment_ViewBinding(final PayAttentionFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Fetched as a plain View first because it is used both as the typed field and as the host of
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionFragment target = this.target;
    // A second unbind throws rather than passing silently, because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.rlRefresh = null;
    target.tvTips = null;
    target.imgClose = null;
    target.rlTips = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous listener, so a view that outlives the fragment does not keep it reachable.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
