/*
 * Binds the fragment's views after BaseListFragment_ViewBinding has bound the base class's own
 * views, and wires the confirm button to onViewClicked. Every lookup uses a required-view helper
 * that throws when the layout lacks the id, so the layout must contain all nine ids. unbind undoes
 * this in reverse: it clears each field, removes the click listener from the saved button view,
 * and then lets the superclass unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.copy_orglsit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class CopyOrgListMainFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CopyOrgListMainFragment target;

  /**
   * Kept only so that unbind can detach the click listener after target.tvCopyOrgSure has been
   * nulled.
   */
  private View viewCopyOrgSure;

  @UiThread
  public CopyOrgListMainFragment_ViewBinding(final CopyOrgListMainFragment target, View source) {
    // The superclass binding runs first, for the views declared in the base list fragment.
    super(target, source);
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvOrgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'tvOrgSum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    View view;
    // A single lookup serves both the field and the click handler, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_copy_org_sure, "field 'tvCopyOrgSure' and method 'onViewClicked'");
    target.tvCopyOrgSure = Utils.castView(view, R.id.tv_copy_org_sure, "field 'tvCopyOrgSure'", TextView.class);
    viewCopyOrgSure = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two confirm
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CopyOrgListMainFragment target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.rlRefresh = null;
    target.tvOrgSum = null;
    target.recyclerview = null;
    target.srl = null;
    target.tvCopyOrgSure = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    viewCopyOrgSure.setOnClickListener(null);
    viewCopyOrgSure = null;

    // The superclass unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
