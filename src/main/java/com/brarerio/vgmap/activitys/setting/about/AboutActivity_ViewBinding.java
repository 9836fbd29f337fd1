/*
 * Connects AboutActivity's fields to views found under a root view, and sends clicks on the back
 * button, color-egg view and ll_all container to onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. The three clickable views are also kept in fields so that
 * unbind can remove their listeners after setting all the target's fields to null.
 */
package com.brarerio.vgmap.activitys.setting.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These three views are stored only so that unbind can detach their click listeners.
   */
  private View imgBackView;

  private View colorEggView;

  private View llAllView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.cmWebView = Utils.findRequiredViewAsType(source, R.id.cmwebView, "field 'cmWebView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // expected type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onViewClicked'");
    target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not called twice
    // for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvtitle'", TextView.class);
    target.tvsave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvsave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_color_egg, "field 'viewColorEgg' and method 'onViewClicked'");
    target.viewColorEgg = view;
    colorEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ltNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'ltNetError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is set to null before clearing, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmWebView = null;
    target.pb = null;
    target.imgback = null;
    target.tvtitle = null;
    target.tvsave = null;
    target.viewColorEgg = null;
    target.ltNetError = null;
    target.llAll = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    colorEggView.setOnClickListener(null);
    colorEggView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
