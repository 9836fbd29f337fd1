/*
 * Attaches each annotated view field of SpecialSalersAddOrgActivity to the view with the matching
 * id and clears those fields again when unbind is called. Construction performs all the lookups at
 * once, so the activity's layout must already be set, and every field is required: a missing id or
 * a view of another type makes ButterKnife's findRequiredViewAsType throw instead of leaving a
 * null field. The bound activity is kept only until unbind.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.add_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SpecialSalersAddOrgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards is how a repeated unbind is
   * detected.
   */
  private SpecialSalersAddOrgActivity target;

  @UiThread
  public SpecialSalersAddOrgActivity_ViewBinding(SpecialSalersAddOrgActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialSalersAddOrgActivity_ViewBinding(SpecialSalersAddOrgActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, which ButterKnife puts in the exception
    // message when the view is absent or of the wrong type, and casts the view to the field's
    // declared type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.tvOrg0 = Utils.findRequiredViewAsType(source, R.id.tv_org_0, "field 'tvOrg0'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.rlOrgType = Utils.findRequiredViewAsType(source, R.id.rl_org_type, "field 'rlOrgType'", RelativeLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", TextInputEditText.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_tag_title, "field 'tvTagTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tvLocationTitle'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDetailLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_location_title, "field 'tvDetailLocationTitle'", TextView.class);
    target.etDetailLocation = Utils.findRequiredViewAsType(source, R.id.et_detail_location, "field 'etDetailLocation'", TextInputEditText.class);
    target.tvGpsTitle = Utils.findRequiredViewAsType(source, R.id.tv_gps_title, "field 'tvGpsTitle'", TextView.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", TextInputEditText.class);
    target.ckeckbox = Utils.findRequiredViewAsType(source, R.id.ckeckbox, "field 'ckeckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSalersAddOrgActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing, because the target was cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; any later use of them in
    // the activity meets null.
    target.topBar = null;
    target.tv0 = null;
    target.tvOrg0 = null;
    target.tvCate = null;
    target.rlOrgType = null;
    target.tvNameTitle = null;
    target.etOrgName = null;
    target.tvTagTitle = null;
    target.tvTag = null;
    target.tvLocationTitle = null;
    target.tvCheck = null;
    target.tvLocation = null;
    target.tvDetailLocationTitle = null;
    target.etDetailLocation = null;
    target.tvGpsTitle = null;
    target.tvGps = null;
    target.tvPhoneTitle = null;
    target.tvContact = null;
    target.etPhone = null;
    target.tvDescTitle = null;
    target.etDesc = null;
    target.ckeckbox = null;
  }
}
