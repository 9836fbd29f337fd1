/*
 * Connects the detail activity's view fields to its layout and releases them. The one-argument
 * constructor uses the window's decor view as the search root, so it only finds the views once the
 * content view is set. The two-argument form looks each field's view up by id under the given
 * root, and unbind nulls every field it set and its own target.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class WaitForAskDetailActivity_ViewBinding implements Unbinder {
  private WaitForAskDetailActivity target;

  @UiThread
  public WaitForAskDetailActivity_ViewBinding(WaitForAskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitForAskDetailActivity_ViewBinding(WaitForAskDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view's type
    // differs, so a layout that lacks one of these ids stops binding at this point.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvRphone = Utils.findRequiredViewAsType(source, R.id.tv_rphone, "field 'tvRphone'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage, "field 'tvLeaveMessage'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvLeaveMessageLabel = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage_label, "field 'tvLeaveMessageLabel'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForAskDetailActivity target = this.target;
    // The target is cleared first, so a second unbind throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSex = null;
    target.tvAge = null;
    target.tvRphone = null;
    target.tvRbioname = null;
    target.tvLeaveMessage = null;
    target.tvCreateTime = null;
    target.rlRefresh = null;
    target.tvLeaveMessageLabel = null;
    target.tvNickName = null;
  }
}
