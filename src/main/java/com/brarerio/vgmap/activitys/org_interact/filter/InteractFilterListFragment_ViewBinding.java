/*
 * Butter Knife binding for InteractFilterListFragment: the constructor looks up each annotated
 * view and the bound color, and unbind nulls those view fields again. Views shared with the list
 * base class are bound and released by BaseListFragment_ViewBinding through the super calls.
 */
package com.brarerio.vgmap.activitys.org_interact.filter;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.TopBar;

public class InteractFilterListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private InteractFilterListFragment target;

  @UiThread
  public InteractFilterListFragment_ViewBinding(InteractFilterListFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // has a different type.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.cbAllOrg = Utils.findRequiredViewAsType(source, R.id.cb_all_org, "field 'cbAllOrg'", CheckBox.class);
    target.llOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
    target.cbAllColumn = Utils.findRequiredViewAsType(source, R.id.cb_all_column, "field 'cbAllColumn'", CheckBox.class);
    target.recyclerviewColumn = Utils.findRequiredViewAsType(source, R.id.recyclerview_column, "field 'recyclerviewColumn'", RecyclerView.class);

    Context context = source.getContext();
    // The color is resolved once against the view's context and is not cleared by unbind, since it
    // is a plain int.
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  public void unbind() {
    InteractFilterListFragment target = this.target;
    // A second unbind is rejected, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRefresh = null;
    target.topBar = null;
    target.cbAllOrg = null;
    target.llOrg = null;
    target.cbAllColumn = null;
    target.recyclerviewColumn = null;

    // The base fields are released after this class's own fields, in the reverse order of the
    // constructor.
    super.unbind();
  }
}
