/*
 * Attaches the search screen's fields to the views in its window and later releases them. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument one
 * finds each view by id, hooks the cancel and confirm views to the activity's single click method,
 * and loads the two button backgrounds. unbind nulls the view fields and detaches both click
 * listeners.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class CheckChainBackUpActivity_ViewBinding implements Unbinder {
  private CheckChainBackUpActivity target;

  private View viewTvCancle;

  private View viewRlAddConfirm;

  @UiThread
  public CheckChainBackUpActivity_ViewBinding(CheckChainBackUpActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckChainBackUpActivity_ViewBinding(final CheckChainBackUpActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    // Cancel and confirm both call onViewClicked with the clicked view, which switches on its id;
    // each view is kept in its own field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvOrglist = Utils.findRequiredViewAsType(source, R.id.rv_orglist, "field 'rvOrglist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_confirm, "field 'rlAddConfirm' and method 'onViewClicked'");
    target.rlAddConfirm = Utils.castView(view, R.id.rl_add_confirm, "field 'rlAddConfirm'", RelativeLayout.class);
    viewRlAddConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchSum = Utils.findRequiredViewAsType(source, R.id.tv_search_sum, "field 'tvSearchSum'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // The grey and blue backgrounds are loaded once here from the layout's context, and
    // checkCanConfirm swaps between them later.
    Context context = source.getContext();
    target.greyDrawable = ContextCompat.getDrawable(context, R.drawable.bg_110_r_2);
    target.blueDrawable = ContextCompat.getDrawable(context, R.drawable.bg_1aa1fb_radius_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckChainBackUpActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The drawable fields stay set; only the views and listeners are released.
    target.imgSearch = null;
    target.tvCancle = null;
    target.rvOrglist = null;
    target.rlAddConfirm = null;
    target.etSearch = null;
    target.tvSearchSum = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.tvConfirm = null;

    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewRlAddConfirm.setOnClickListener(null);
    viewRlAddConfirm = null;
  }
}
