/*
 * Connects ConfirmWechatBindActivity's eight annotated view fields to views in its window and
 * routes clicks on the confirm text to onViewClicked. Each lookup throws if the id is absent or
 * the view has another type. The clickable view is kept in its own field so unbind can remove its
 * listener after the target's fields are nulled. unbind may run once: the target reference is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.setting.setting_bindwechat;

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
import com.brarerio.vgmap.weigets.TopBar;

public class ConfirmWechatBindActivity_ViewBinding implements Unbinder {
  private ConfirmWechatBindActivity target;

  private View view2131299009;

  @UiThread
  public ConfirmWechatBindActivity_ViewBinding(ConfirmWechatBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmWechatBindActivity_ViewBinding(final ConfirmWechatBindActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mImgWeilaiLogo = Utils.findRequiredViewAsType(source, R.id.img_weilai_logo, "field 'mImgWeilaiLogo'", ImageView.class);
    target.mTvWeilaiName = Utils.findRequiredViewAsType(source, R.id.tv_weilai_name, "field 'mTvWeilaiName'", TextView.class);
    target.mPowerTitle = Utils.findRequiredViewAsType(source, R.id.power_title, "field 'mPowerTitle'", TextView.class);
    target.mTvOval1 = Utils.findRequiredViewAsType(source, R.id.tv_oval1, "field 'mTvOval1'", TextView.class);
    target.mTvWarrant1 = Utils.findRequiredViewAsType(source, R.id.tv_warrant1, "field 'mTvWarrant1'", TextView.class);
    target.mLlWarrants = Utils.findRequiredViewAsType(source, R.id.ll_warrants, "field 'mLlWarrants'", LinearLayout.class);
    // The same view fills the mTvConfirmLogin field and is also the click source. It is found once
    // untyped and then cast, and the description string names both uses so a missing view is
    // reported for each.
    view = Utils.findRequiredView(source, R.id.tv_confirm_login, "field 'mTvConfirmLogin' and method 'onViewClicked'");
    target.mTvConfirmLogin = Utils.castView(view, R.id.tv_confirm_login, "field 'mTvConfirmLogin'", TextView.class);
    view2131299009 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
    // been posted back on the main thread. A rapid double tap therefore calls onViewClicked once
    // and starts one bind flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmWechatBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mImgWeilaiLogo = null;
    target.mTvWeilaiName = null;
    target.mPowerTitle = null;
    target.mTvOval1 = null;
    target.mTvWarrant1 = null;
    target.mLlWarrants = null;
    target.mTvConfirmLogin = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity,
    // which was taken from the final target parameter.
    view2131299009.setOnClickListener(null);
    view2131299009 = null;
  }
}
