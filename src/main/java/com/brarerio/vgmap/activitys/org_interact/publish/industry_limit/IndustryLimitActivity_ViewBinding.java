/*
 * Connects IndustryLimitActivity's view fields to the views in its layout by id, and disconnects
 * them again. The constructor looks each view up under a root view and unbind nulls the fields; a
 * binding object can be unbound only once.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.industry_limit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class IndustryLimitActivity_ViewBinding implements Unbinder {
  private IndustryLimitActivity target;

  @UiThread
  public IndustryLimitActivity_ViewBinding(IndustryLimitActivity target) {
    // With no root given, lookup starts at the window's decor view, which spans the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryLimitActivity_ViewBinding(IndustryLimitActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted field name is used in the error
    // message when it does not.
    target.rbNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_no_limit, "field 'rbNoLimit'", RadioButton.class);
    target.rbIndustryVisible = Utils.findRequiredViewAsType(source, R.id.rb_industry_visible, "field 'rbIndustryVisible'", RadioButton.class);
    target.rvIndustryVisible = Utils.findRequiredViewAsType(source, R.id.rv_industry_visible, "field 'rvIndustryVisible'", RecyclerView.class);
    target.rbIndustryInvisible = Utils.findRequiredViewAsType(source, R.id.rb_industry_invisible, "field 'rbIndustryInvisible'", RadioButton.class);
    target.rvIndustryInvisible = Utils.findRequiredViewAsType(source, R.id.rv_industry_invisible, "field 'rvIndustryInvisible'", RecyclerView.class);
    target.rgButton = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rgButton'", RadioGroup.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  /**
   * Subclasses that override this must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndustryLimitActivity target = this.target;
    // The target reference is cleared before the fields, so a second call fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rbNoLimit = null;
    target.rbIndustryVisible = null;
    target.rvIndustryVisible = null;
    target.rbIndustryInvisible = null;
    target.rvIndustryInvisible = null;
    target.rgButton = null;
    target.topBar = null;
  }
}
