/*
 * Fills the activity's topbar and recyclerview fields with views looked up by id, and sets them
 * back to null on unbind.
 */
package com.brarerio.vgmap.activitys.special_topic.tag_identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class TagIdentityActivity_ViewBinding implements Unbinder {
  private TagIdentityActivity target;

  @UiThread
  public TagIdentityActivity_ViewBinding(TagIdentityActivity target) {
    // With no source given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagIdentityActivity_ViewBinding(TagIdentityActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes this lookup throw instead of leaving the
    // field null.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagIdentityActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recyclerview = null;
  }
}
