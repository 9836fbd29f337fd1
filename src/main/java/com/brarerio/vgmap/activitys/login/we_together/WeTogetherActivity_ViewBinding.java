/*
 * Looks up each required view in the activity's layout by id, casts it to its expected type and
 * stores it in the activity's fields. It also routes clicks on the confirm-login view to
 * onViewClicked and reads two colors from resources. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the view fields and the click listener, and it
 * may run only once.
 */
package com.brarerio.vgmap.activitys.login.we_together;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class WeTogetherActivity_ViewBinding implements Unbinder {
  private WeTogetherActivity target;

  /**
   * Keeps the confirm-login view so unbind can detach its click listener later.
   */
  private View view2131299009;

  @UiThread
  public WeTogetherActivity_ViewBinding(WeTogetherActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeTogetherActivity_ViewBinding(final WeTogetherActivity target, View source) {
    this.target = target;

    View view;
    target.imgWeilaiLogo = Utils.findRequiredViewAsType(source, R.id.img_weilai_logo, "field 'imgWeilaiLogo'", ImageView.class);
    target.tvWeilaiName = Utils.findRequiredViewAsType(source, R.id.tv_weilai_name, "field 'tvWeilaiName'", TextView.class);
    target.powerTitle = Utils.findRequiredViewAsType(source, R.id.power_title, "field 'powerTitle'", TextView.class);
    target.tvOval1 = Utils.findRequiredViewAsType(source, R.id.tv_oval1, "field 'tvOval1'", TextView.class);
    target.tvWarrant1 = Utils.findRequiredViewAsType(source, R.id.tv_warrant1, "field 'tvWarrant1'", TextView.class);
    target.llWarrants = Utils.findRequiredViewAsType(source, R.id.ll_warrants, "field 'llWarrants'", LinearLayout.class);
    // The untyped lookup is used here because the same view serves both as a field and as the
    // click source, and castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_confirm_login, "field 'tvConfirmLogin' and method 'onViewClicked'");
    target.tvConfirmLogin = Utils.castView(view, R.id.tv_confirm_login, "field 'tvConfirmLogin'", TextView.class);
    view2131299009 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one burst of taps does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);

    Context context = source.getContext();
    // The colors are resolved once at bind time from the source view's context, and unbind leaves
    // them as they are.
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.darkColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeTogetherActivity target = this.target;
    // A second unbind throws because target is cleared before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWeilaiLogo = null;
    target.tvWeilaiName = null;
    target.powerTitle = null;
    target.tvOval1 = null;
    target.tvWarrant1 = null;
    target.llWarrants = null;
    target.tvConfirmLogin = null;
    target.topBar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131299009.setOnClickListener(null);
    view2131299009 = null;
  }
}
