/*
 * Binds the fragment's title bar and empty-data view on top of the list bindings made by
 * BaseListFragment_ViewBinding, and clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.communicate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.TopBar;

public class CommunicateListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CommunicateListFragment target;

  @UiThread
  public CommunicateListFragment_ViewBinding(CommunicateListFragment target, View source) {
    // The parent binding runs first, so the list views it handles are bound before these two
    // fields are set.
    super(target, source);

    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunicateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llNoData = null;

    // This class's own fields are cleared before the parent's unbind runs. Calling unbind a second
    // time throws from the check above.
    super.unbind();
  }
}
