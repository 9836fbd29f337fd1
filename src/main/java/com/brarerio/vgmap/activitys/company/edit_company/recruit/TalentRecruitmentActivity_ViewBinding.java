/*
 * Finds the activity's top_bar view and stores it in mTopBar, then clears that field on unbind.
 * The binder keeps a reference to the activity until unbind, which may run only once.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class TalentRecruitmentActivity_ViewBinding implements Unbinder {
  private TalentRecruitmentActivity target;

  @UiThread
  public TalentRecruitmentActivity_ViewBinding(TalentRecruitmentActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentRecruitmentActivity_ViewBinding(TalentRecruitmentActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentRecruitmentActivity target = this.target;
    // A second unbind throws, because target is cleared below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
