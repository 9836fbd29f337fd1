/*
 * Binds DynamicFragment's layout to its fields. The constructor looks up each required view by id
 * and stores it in the fragment's fields, wires the close image to onViewClicked and resolves two
 * colors. unbind reverses this. The constructor must run after the layout is inflated, and unbind
 * may run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.brarerio.vgmap.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private DynamicFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View closeView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment fragment, View source) {
    target = fragment;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change fails here rather than later.
    fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    fragment.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    fragment.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    fragment.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    fragment.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    fragment.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    fragment.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
    fragment.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    fragment.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ClassicsHeader.class);
    fragment.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);

    // The colors are read from resources at bind time. They are plain ints, so unbind does not
    // clear them.
    Context context = source.getContext();
    fragment.greyColor = ContextCompat.getColor(context, R.color.color_107);
    fragment.whiteColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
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
    target.mHeader = null;
    target.mPb = null;

    // Removing the listener breaks the view's reference back to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
