/*
 * Connects the detail activity's twelve annotated view fields to views in its layout and clears
 * them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the
 * id is missing or the view has a different type, so the layout must contain every one of these
 * ids.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.wait_course_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class WaitCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards.
   */
  private WaitCourseDetailActivity target;

  @UiThread
  public WaitCourseDetailActivity_ViewBinding(WaitCourseDetailActivity target) {
    // The single-argument form searches the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitCourseDetailActivity_ViewBinding(WaitCourseDetailActivity target, View source) {
    this.target = target;

    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvRphone = Utils.findRequiredViewAsType(source, R.id.tv_rphone, "field 'tvRphone'", TextView.class);
    target.tvCourname = Utils.findRequiredViewAsType(source, R.id.tv_courname, "field 'tvCourname'", TextView.class);
    target.tvCoursenameLabel = Utils.findRequiredViewAsType(source, R.id.tv_courname_label, "field 'tvCoursenameLabel'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvRbionameLabel = Utils.findRequiredViewAsType(source, R.id.tv_rbioname_label, "field 'tvRbionameLabel'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_create_time_label, "field 'tvCreateTimeLabel'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage, "field 'tvLeaveMessage'", TextView.class);
    target.tvLeaveMessageLabel = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage_label, "field 'tvLeaveMessageLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitCourseDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity.
    this.target = null;

    target.rlRefresh = null;
    target.tvNickName = null;
    target.tvAge = null;
    target.tvRphone = null;
    target.tvCourname = null;
    target.tvCoursenameLabel = null;
    target.tvRbioname = null;
    target.tvRbionameLabel = null;
    target.tvCreateTime = null;
    target.tvCreateTimeLabel = null;
    target.tvLeaveMessage = null;
    target.tvLeaveMessageLabel = null;
  }
}
