/*
 * Looks up the et_content view in a row's layout and stores it in ContentViewHolder.etContent,
 * checked as a TEditText. unbind sets that field back to null. A second call to unbind throws,
 * because target has already been cleared.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.widgets.TEditText;

/**
 * Generated ButterKnife binding for the text field of a content row.
 */
public class ContentViewHolder_ViewBinding implements Unbinder {
  private ContentViewHolder target;

  @UiThread
  public ContentViewHolder_ViewBinding(ContentViewHolder target, View source) {
    this.target = target;

    // Fails with the field description if the row has no et_content view or if that view is not a
    // TEditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etContent = null;
  }
}
