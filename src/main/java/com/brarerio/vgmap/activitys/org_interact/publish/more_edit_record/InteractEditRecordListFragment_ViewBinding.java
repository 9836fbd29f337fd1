/*
 * Adds the llRefresh binding on top of the bindings that the base list fragment's binding already
 * makes.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.more_edit_record;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class InteractEditRecordListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private InteractEditRecordListFragment target;

  @UiThread
  public InteractEditRecordListFragment_ViewBinding(InteractEditRecordListFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InteractEditRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears this subclass's own field and target first, then super.unbind releases the base
    // bindings.
    target.llRefresh = null;

    super.unbind();
  }
}
