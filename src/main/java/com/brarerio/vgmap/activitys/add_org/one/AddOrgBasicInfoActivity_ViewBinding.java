/*
 * Binds the views of AddOrgBasicInfoActivity and wires its clicks, implementing butterknife's
 * Unbinder. The constructor looks up each required view by id under the source view and stores it
 * in the matching activity field. Seven views also get a debounced click listener, and every
 * listener forwards to the single target.onViewClicked, which has to tell the views apart by the
 * View it receives. Each clickable view is also kept in a private field so that unbind() can
 * detach its listener and then null every reference. unbind() may run only once per binding.
 */
package com.brarerio.vgmap.activitys.add_org.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ClearEditText;
import com.brarerio.vgmap.weigets.TopBar;

public class AddOrgBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
   */
  private AddOrgBasicInfoActivity target;

  /**
   * Listener views are kept separately because rl_location, rl_gps and tv_org_3 have no activity
   * field, and unbind still has to reach them.
   */
  private View viewRlLocation;

  private View viewTvCate;

  private View viewTvNext;

  private View viewTvContact;

  private View viewRlGps;

  private View viewTvOrg3;

  private View viewTvTag;

  @UiThread
  public AddOrgBasicInfoActivity_ViewBinding(AddOrgBasicInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrgBasicInfoActivity_ViewBinding(final AddOrgBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type, so the layout must contain every one of these ids.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", ClearEditText.class);
    target.tvOrgArea = Utils.findRequiredViewAsType(source, R.id.tv_org_area, "field 'tvOrgArea'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_exp_address, "field 'etAddress'", ClearEditText.class);
    target.etOrgPhone = Utils.findRequiredViewAsType(source, R.id.et_org_phone, "field 'etOrgPhone'", ClearEditText.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    viewTvTag = view;
    // The debouncing listener collapses rapid repeated taps, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
    target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", TextView.class);
    viewTvCate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No activity field here; only the listener reference is kept so that it can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    viewRlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gps, "method 'onViewClicked'");
    viewRlGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_3, "method 'onViewClicked'");
    viewTvOrg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field nulled before anything else, so a second unbind()
    // hits the null check and throws.
    AddOrgBasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etOrgName = null;
    target.tvOrgArea = null;
    target.etAddress = null;
    target.etOrgPhone = null;
    target.rlNext = null;
    target.tvTag = null;
    target.tvGps = null;
    target.tvNext = null;
    target.tvContact = null;
    target.scrollView = null;
    target.tvCate = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    viewTvTag.setOnClickListener(null);
    viewTvTag = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewTvCate.setOnClickListener(null);
    viewTvCate = null;
    viewRlLocation.setOnClickListener(null);
    viewRlLocation = null;
    viewRlGps.setOnClickListener(null);
    viewRlGps = null;
    viewTvOrg3.setOnClickListener(null);
    viewTvOrg3 = null;
  }
}
