/*
 * Connects the activity's bound view fields and its click handler to views found under a root
 * view, and undoes this on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails at construction with an error naming the field. The two clickable views are also stored
 * here so unbind can remove their listeners.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.hide_org_outside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class HideOrgOutSideActivity_ViewBinding implements Unbinder {
  private HideOrgOutSideActivity target;

  private View view2131296981;

  private View view2131297990;

  @UiThread
  public HideOrgOutSideActivity_ViewBinding(HideOrgOutSideActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HideOrgOutSideActivity_ViewBinding(final HideOrgOutSideActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvHideOrg = Utils.findRequiredViewAsType(source, R.id.tv_hideOrg, "field 'tvHideOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_hideOrg, "field 'imgHideOrg' and method 'onViewClicked'");
    target.imgHideOrg = Utils.castView(view, R.id.img_hideOrg, "field 'imgHideOrg'", ImageView.class);
    view2131296981 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap does not open
    // two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relHideOrg = Utils.findRequiredViewAsType(source, R.id.rel_hideOrg, "field 'relHideOrg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_destroy, "field 'relDestroy' and method 'onViewClicked'");
    target.relDestroy = Utils.castView(view, R.id.rel_destroy, "field 'relDestroy'", RelativeLayout.class);
    view2131297990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRedHide = Utils.findRequiredViewAsType(source, R.id.tv_red_hide, "field 'tvRedHide'", TextView.class);
    target.tvDestory = Utils.findRequiredViewAsType(source, R.id.tv_destory, "field 'tvDestory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HideOrgOutSideActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvHideOrg = null;
    target.imgHideOrg = null;
    target.relHideOrg = null;
    target.relDestroy = null;
    target.tvRedHide = null;
    target.tvDestory = null;

    // Removing the listeners stops them holding a reference to the activity after unbinding.
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
  }
}
