/*
 * Fills a row holder's tvName and tvState fields from the row view by id, and sets them back to
 * null on unbind.
 */
package com.brarerio.vgmap.activitys.special_topic.tag_identity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TagIdentityAdapter$TagIdentityViewHolder_ViewBinding implements Unbinder {
  private TagIdentityAdapter.TagIdentityViewHolder target;

  @UiThread
  public TagIdentityAdapter$TagIdentityViewHolder_ViewBinding(
      TagIdentityAdapter.TagIdentityViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing tv_name or tv_state fails when the holder
    // is created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagIdentityAdapter.TagIdentityViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
  }
}
