/*
 * Fills in the annotated fields of PublishOrgListViewHolder from the inflated row view and
 * resolves its colour resources. The constructor runs once per holder on the UI thread. unbind
 * clears the view references and may be called only once.
 */
package com.brarerio.vgmap.activitys.release_dynamic.publish_list.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PublishOrgListViewHolder_ViewBinding implements Unbinder {
  private PublishOrgListViewHolder target;

  @UiThread
  public PublishOrgListViewHolder_ViewBinding(PublishOrgListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is of
    // another type, so a missing id fails at bind time and not later in bindData.
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgPosition = Utils.findRequiredViewAsType(source, R.id.tv_org_position, "field 'mTvOrgPosition'", TextView.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");

    // Colours are resolved once through the row view's context, so a theme or resource change
    // reaches only holders created after it.
    Context context = source.getContext();
    target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.grayColor = ContextCompat.getColor(context, R.color.color_102);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishOrgListViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the colour fields are primitive ints and keep their
    // values.
    target.mTvOrgName = null;
    target.mTvOrgPosition = null;
    target.mViewBottom = null;
  }
}
