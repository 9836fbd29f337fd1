/*
 * Looks up the fragment's views by id in the inflated layout and stores them in the fragment's
 * fields. It also routes clicks on three of them to the fragment's onViewClicked, and unbind
 * reverses all of this. The binding keeps its own references to the three clickable views so it
 * can clear their listeners later. A null target marks a binding that has already been released.
 * Construction must run on the UI thread after the layout exists, and unbind may run only once.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class OrgDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, so a second unbind throws.
   */
  private OrgDynamicFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after it has
   * nulled the fragment's fields.
   */
  private View relSendBottomView;

  private View rlReleaseView;

  private View llReleaseView;

  @UiThread
  public OrgDynamicFragment_ViewBinding(final OrgDynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout change fails here rather than as a later null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.mLlUploadImgVideo = Utils.findRequiredViewAsType(source, R.id.ll_upload_img_video, "field 'mLlUploadImgVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_send_bottom, "field 'mRelSendBottom' and method 'onViewClicked'");
    target.mRelSendBottom = Utils.castView(view, R.id.rel_send_bottom, "field 'mRelSendBottom'", RelativeLayout.class);
    relSendBottomView = view;
    // The debouncing listener drops a click that arrives before the previous one's frame has
    // passed, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_release, "field 'rlRelease' and method 'onViewClicked'");
    target.rlRelease = Utils.castView(view, R.id.rl_release, "field 'rlRelease'", RelativeLayout.class);
    rlReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    llReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Id rl_refresh is bound as a LinearLayout; the cast fails at bind time if that view has
    // another class.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);

    Context context = source.getContext();
    // The colour is resolved once from the source view's context, so later theme changes do not
    // update this field.
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgDynamicFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srl = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.mLlUploadImgVideo = null;
    target.mRelSendBottom = null;
    target.rlRelease = null;
    target.llRelease = null;
    target.llRefresh = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // fragment.
    relSendBottomView.setOnClickListener(null);
    relSendBottomView = null;
    rlReleaseView.setOnClickListener(null);
    rlReleaseView = null;
    llReleaseView.setOnClickListener(null);
    llReleaseView = null;
  }
}
