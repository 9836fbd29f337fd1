/*
 * Binds the views of an EditRecTeacherActivity layout to that activity's fields, and sends clicks
 * on three of them (rl_head, tv_contact, rl_org) to its onViewClicked method. The constructor
 * looks up each id under a source view and fails at once if a required view is missing or has the
 * wrong type. It keeps the three clickable views so unbind can detach their listeners later.
 * unbind then nulls every field it set; a second call throws.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher.edit_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditRecTeacherActivity_ViewBinding implements Unbinder {
  private EditRecTeacherActivity target;

  /**
   * These views are kept apart from the target's fields because unbind nulls those fields first
   * and still needs these views afterwards to remove the listeners.
   */
  private View rlHeadClickView;
  private View tvContactClickView;
  private View rlOrgClickView;

  @UiThread
  public EditRecTeacherActivity_ViewBinding(EditRecTeacherActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content view
    // must already be set before this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRecTeacherActivity_ViewBinding(final EditRecTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    // One lookup serves both the field cast and the click listener, which is why the error text
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadClickView = view;
    // A debouncing listener drops rapid repeat taps, so a double tap opens only one picker or page
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so onViewClicked must tell the sources apart
        // by the clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", TextInputEditText.class);
    target.etAuthentication = Utils.findRequiredViewAsType(source, R.id.et_authentication, "field 'etAuthentication'", TextInputEditText.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.etCredentials = Utils.findRequiredViewAsType(source, R.id.et_credentials, "field 'etCredentials'", TextInputEditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", TextInputEditText.class);
    target.recyclerIntro = Utils.findRequiredViewAsType(source, R.id.recycler_intro, "field 'recyclerIntro'", RecyclerView.class);
    // This field is bound to the plain id recycler rather than an id named for the reason list;
    // renaming that layout id breaks this lookup.
    target.recyclerReason = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerReason'", RecyclerView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.rlAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_authentication, "field 'rlAuthentication'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_org, "field 'rlOrg' and method 'onViewClicked'");
    target.rlOrg = Utils.castView(view, R.id.rl_org, "field 'rlOrg'", RelativeLayout.class);
    rlOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCredentials = Utils.findRequiredViewAsType(source, R.id.rl_credentials, "field 'rlCredentials'", RelativeLayout.class);
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextInputEditText.class);
    target.imgOrgArrow = Utils.findRequiredViewAsType(source, R.id.img_org_arrow, "field 'imgOrgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRecTeacherActivity target = this.target;
    // Guards against a second call: once target is null the bindings are gone, and a repeat unbind
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.topBar = null;
    target.imgHead = null;
    target.rlHead = null;
    target.etName = null;
    target.etPhone = null;
    target.etPosition = null;
    target.etAuthentication = null;
    target.tvOrg = null;
    target.etCredentials = null;
    target.etIntroduce = null;
    target.recyclerIntro = null;
    target.recyclerReason = null;
    target.tvNameTitle = null;
    target.tvContact = null;
    target.tvPhoneTitle = null;
    target.rlPosition = null;
    target.rlAuthentication = null;
    target.rlOrg = null;
    target.rlCredentials = null;
    target.rlIntroduce = null;
    target.etReason = null;
    target.imgOrgArrow = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so the views can
    // no longer call into it after unbind.
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
    tvContactClickView.setOnClickListener(null);
    tvContactClickView = null;
    rlOrgClickView.setOnClickListener(null);
    rlOrgClickView = null;
  }
}
