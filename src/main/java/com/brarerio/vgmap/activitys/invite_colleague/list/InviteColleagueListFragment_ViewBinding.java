/*
 * Connects the fragment's one extra view field, ll_refresh, to its layout after the base binding
 * has run. unbind clears the field before the base releases its own fields, and calling unbind
 * twice throws.
 */
package com.brarerio.vgmap.activitys.invite_colleague.list;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class InviteColleagueListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private InviteColleagueListFragment target;

  @UiThread
  public InviteColleagueListFragment_ViewBinding(InviteColleagueListFragment target, View source) {
    super(target, source);
    this.target = target;

    // This throws if rl_refresh is absent or is not a LinearLayout.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'll_refresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteColleagueListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;

    super.unbind();
  }
}
