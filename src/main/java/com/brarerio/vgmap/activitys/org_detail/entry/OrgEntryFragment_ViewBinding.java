/*
 * Butter Knife binding for OrgEntryFragment. After the base binding, the constructor looks up each
 * required view by id, assigns it to the fragment field, and wires the two action views to
 * onViewClicked through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.brarerio.vgmap.activitys.org_detail.entry;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class OrgEntryFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OrgEntryFragment target;

  /**
   * Kept so unbind can detach this view's click listener; the next field does the same for the
   * download view.
   */
  private View view2131299181;

  private View view2131296967;

  @UiThread
  public OrgEntryFragment_ViewBinding(final OrgEntryFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // naming the field in the message.
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goto_learn, "field 'tvGotoLearn' and method 'onViewClicked'");
    target.tvGotoLearn = Utils.castView(view, R.id.tv_goto_learn, "field 'tvGotoLearn'", TextView.class);
    view2131299181 = view;
    // A debouncing listener drops rapid repeated clicks, so the launch flow does not start twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgMyorgNodata = Utils.findRequiredViewAsType(source, R.id.img_myorg_nodata, "field 'imgMyorgNodata'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_goto_download, "field 'imgGotoDownload' and method 'onViewClicked'");
    target.imgGotoDownload = Utils.castView(view, R.id.img_goto_download, "field 'imgGotoDownload'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relMyorgNodata = Utils.findRequiredViewAsType(source, R.id.rel_myorg_nodata, "field 'relMyorgNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrgEntryFragment target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
    target.tvGotoLearn = null;
    target.imgMyorgNodata = null;
    target.imgGotoDownload = null;
    target.relMyorgNodata = null;

    // Listeners are removed before delegating to super.unbind.
    view2131299181.setOnClickListener(null);
    view2131299181 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;

    super.unbind();
  }
}
