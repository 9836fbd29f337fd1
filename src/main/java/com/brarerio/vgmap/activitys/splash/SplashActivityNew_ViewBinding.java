/*
 * Binds SplashActivityNew's views from a root view and wires its click handler. The picture and
 * the skip label get debouncing listeners that call onViewClicked; the other four views are only
 * looked up and cast. unbind() nulls every bound field and detaches both listeners. The target
 * field doubles as the bound flag, so a second unbind throws.
 */
package com.brarerio.vgmap.activitys.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SplashActivityNew_ViewBinding implements Unbinder {
  private SplashActivityNew target;

  private View tvSkipView;
  private View imStartPicView;

  @UiThread
  public SplashActivityNew_ViewBinding(SplashActivityNew target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivityNew_ViewBinding(final SplashActivityNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_start_pic, "field 'imStartPic' and method 'onViewClicked'");
    target.imStartPic = Utils.castView(view, R.id.im_start_pic, "field 'imStartPic'", ImageView.class);
    // The clickable views are kept here so unbind can remove their listeners after the target's
    // fields are cleared.
    imStartPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type, so each of
    // these views must exist in the layout.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llOrgQrcode = Utils.findRequiredViewAsType(source, R.id.ll_org_qrcode, "field 'llOrgQrcode'", LinearLayout.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imStartPic = null;
    target.tvSkip = null;
    target.tvMore = null;
    target.llOrgQrcode = null;
    target.imgCode = null;
    target.imgLogo = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    imStartPicView.setOnClickListener(null);
    imStartPicView = null;
  }
}
