/*
 * Binds the ten view fields of UploadMonthDynamicActivity by resource id, failing fast if any
 * required view is missing or of the wrong type. The two organization views are also routed to
 * onViewClicked through debouncing listeners. unbind nulls every field and detaches those
 * listeners; a second unbind throws.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class UploadMonthDynamicActivity_ViewBinding implements Unbinder {
  private UploadMonthDynamicActivity target;

  /**
   * Kept so unbind can remove the click listeners it set, since the activity fields are nulled
   * first.
   */
  private View llChooseOrgView;
  private View relOrginfoView;

  @UiThread
  public UploadMonthDynamicActivity_ViewBinding(UploadMonthDynamicActivity target) {
    // Binding against the activity uses its window's decor view as the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadMonthDynamicActivity_ViewBinding(final UploadMonthDynamicActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etUplaodText = Utils.findRequiredViewAsType(source, R.id.et_uplaod_text, "field 'etUplaodText'", EditText.class);
    target.rvImageVideo = Utils.findRequiredViewAsType(source, R.id.rv_image_video, "field 'rvImageVideo'", RecyclerView.class);
    target.tvChangeOrg = Utils.findRequiredViewAsType(source, R.id.tv_change_org, "field 'tvChangeOrg'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_org, "field 'llChooseOrg' and method 'onViewClicked'");
    target.llChooseOrg = Utils.castView(view, R.id.ll_choose_org, "field 'llChooseOrg'", LinearLayout.class);
    llChooseOrgView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap opens the org
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_orginfo, "field 'relOrginfo' and method 'onViewClicked'");
    target.relOrginfo = Utils.castView(view, R.id.rel_orginfo, "field 'relOrginfo'", RelativeLayout.class);
    relOrginfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopOrgname = Utils.findRequiredViewAsType(source, R.id.tv_topOrgname, "field 'tvTopOrgname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMonthDynamicActivity target = this.target;
    // Clearing target marks the binding as spent, so any later unbind fails here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etUplaodText = null;
    target.rvImageVideo = null;
    target.tvChangeOrg = null;
    target.tvOrgName = null;
    target.llChooseOrg = null;
    target.imgRight = null;
    target.tvOrgAddress = null;
    target.relOrginfo = null;
    target.tvTopOrgname = null;

    // Listeners are removed through the saved views because target.llChooseOrg and
    // target.relOrginfo were already set to null above.
    llChooseOrgView.setOnClickListener(null);
    llChooseOrgView = null;
    relOrginfoView.setOnClickListener(null);
    relOrginfoView = null;
  }
}
