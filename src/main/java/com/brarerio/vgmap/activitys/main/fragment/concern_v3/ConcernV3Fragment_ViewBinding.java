/*
 * Connects ConcernV3Fragment's fields to its inflated layout: the constructor finds the pager, top
 * bar and top spacer in the source view and resolves both colors into ints. unbind clears the view
 * fields and may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SwitchTopBar;

public class ConcernV3Fragment_ViewBinding implements Unbinder {
  private ConcernV3Fragment target;

  @UiThread
  public ConcernV3Fragment_ViewBinding(ConcernV3Fragment target, View source) {
    this.target = target;

    // Required lookups throw with the quoted field name if the id is absent or the view has
    // another type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SwitchTopBar.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");

    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.grayColor = ContextCompat.getColor(context, R.color.oder_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernV3Fragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.topBar = null;
    // Color fields are plain ints and are left as they are.
    target.viewTop = null;
  }
}
