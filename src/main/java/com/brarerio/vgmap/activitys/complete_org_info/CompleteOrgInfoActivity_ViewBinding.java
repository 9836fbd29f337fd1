/*
 * Binds the views of the org-info completion screen to fields of the given activity, and clears
 * them again. The two-argument constructor looks up each view id under a source view and casts it
 * to the field's type through Butter Knife's Utils. The one-argument constructor uses the activity
 * window's decor view as that source. unbind drops the target reference first and then sets every
 * field to null, so a second call throws instead of repeating the work.
 */
package com.brarerio.vgmap.activitys.complete_org_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class CompleteOrgInfoActivity_ViewBinding implements Unbinder {
  private CompleteOrgInfoActivity target;

  @UiThread
  public CompleteOrgInfoActivity_ViewBinding(CompleteOrgInfoActivity target) {
    // Searches the whole window, so the activity must already have set its content view; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteOrgInfoActivity_ViewBinding(CompleteOrgInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws at bind time. The
    // quoted text names the field in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tvLastUpdate'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPicVideo = Utils.findRequiredViewAsType(source, R.id.tv_pic_video, "field 'tvPicVideo'", TextView.class);
    target.tvOrgDesc = Utils.findRequiredViewAsType(source, R.id.tv_org_desc, "field 'tvOrgDesc'", TextView.class);
    target.tvClassDesc = Utils.findRequiredViewAsType(source, R.id.tv_class_desc, "field 'tvClassDesc'", TextView.class);
    target.tvChargeDesc = Utils.findRequiredViewAsType(source, R.id.tv_charge_desc, "field 'tvChargeDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvStuDesc = Utils.findRequiredViewAsType(source, R.id.tv_stu_desc, "field 'tvStuDesc'", TextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_last_update, "field 'llUpdate'", LinearLayout.class);
    target.rlBasicInfo = Utils.findRequiredViewAsType(source, R.id.rl_basic_info, "field 'rlBasicInfo'", RelativeLayout.class);
    target.llPicVideo = Utils.findRequiredViewAsType(source, R.id.ll_pic_video, "field 'llPicVideo'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.llOrgDesc = Utils.findRequiredViewAsType(source, R.id.ll_org_desc, "field 'llOrgDesc'", LinearLayout.class);
    // The assignment is direct, so this name must match the activity's field exactly, spelling
    // included.
    target.llClsassDesc = Utils.findRequiredViewAsType(source, R.id.ll_class_desc, "field 'llClsassDesc'", LinearLayout.class);
    target.llChargeDesc = Utils.findRequiredViewAsType(source, R.id.ll_charge_desc, "field 'llChargeDesc'", LinearLayout.class);
    target.llStuDesc = Utils.findRequiredViewAsType(source, R.id.ll_stu_desc, "field 'llStuDesc'", LinearLayout.class);
    target.tvCopyOrgInfo = Utils.findRequiredViewAsType(source, R.id.tv_copy_org_info, "field 'tvCopyOrgInfo'", TextView.class);
    // Field names and ids differ here and for llUpdate (ll_last_update), so renaming either side
    // means updating both.
    target.orgLogNoEdit = Utils.findRequiredViewAsType(source, R.id.img_org_log_no_edit, "field 'orgLogNoEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOrgInfoActivity target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding the activity, and any later call fails at the
    // check above.
    this.target = null;

    // With every field null, the views can be collected along with the window, and any later use
    // of a field fails with a NullPointerException.
    target.topBar = null;
    target.tvLastUpdate = null;
    target.tvMore = null;
    target.tvOrgName = null;
    target.imgLogo = null;
    target.tvCategory = null;
    target.tvArea = null;
    target.tvPicVideo = null;
    target.tvOrgDesc = null;
    target.tvClassDesc = null;
    target.tvChargeDesc = null;
    target.tvTag = null;
    target.tvTeacher = null;
    target.tvStuDesc = null;
    target.llUpdate = null;
    target.rlBasicInfo = null;
    target.llPicVideo = null;
    target.llTag = null;
    target.llTeacher = null;
    target.llOrgDesc = null;
    target.llClsassDesc = null;
    target.llChargeDesc = null;
    target.llStuDesc = null;
    target.tvCopyOrgInfo = null;
    target.orgLogNoEdit = null;
  }
}
