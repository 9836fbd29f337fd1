/*
 * Binds ShareCodeActivity's views and routes clicks on the close button and the more-organizations
 * text to its onViewClicked. The two clickable views are kept in fields so unbind can remove their
 * listeners, while the other four are only looked up and cast. unbind may run once: it clears the
 * target, nulls the six fields and then detaches both listeners.
 */
package com.brarerio.vgmap.activitys.share_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;

public class ShareCodeActivity_ViewBinding implements Unbinder {
  private ShareCodeActivity target;

  private View imgCloseView;
  private View tvMoreOrgView;

  @UiThread
  public ShareCodeActivity_ViewBinding(ShareCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCodeActivity_ViewBinding(final ShareCodeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is absent; its message names both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, then calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_org, "field 'tvMoreOrg' and method 'onViewClicked'");
    target.tvMoreOrg = Utils.castView(view, R.id.tv_more_org, "field 'tvMoreOrg'", TextView.class);
    tvMoreOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgWenan = Utils.findRequiredViewAsType(source, R.id.img_wenan, "field 'imgWenan'", ImageView.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvOrgName = null;
    target.imgErweima = null;
    target.tvMoreOrg = null;
    target.imgWenan = null;
    target.selfShare = null;

    // The listeners hold the activity, so they are detached together with dropping the stored
    // views.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvMoreOrgView.setOnClickListener(null);
    tvMoreOrgView = null;
  }
}
