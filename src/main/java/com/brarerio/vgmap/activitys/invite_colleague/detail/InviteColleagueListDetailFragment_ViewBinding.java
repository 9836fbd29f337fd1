/*
 * Connects the fragment's annotated view fields to the views in its inflated layout, and
 * disconnects them again. The constructor first lets BaseListFragment_ViewBinding bind the base
 * fields, then looks up five views by id. unbind clears those five fields before handing back to
 * the base.
 */
package com.brarerio.vgmap.activitys.invite_colleague.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.TopBar;

public class InviteColleagueListDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private InviteColleagueListDetailFragment target;

  @UiThread
  public InviteColleagueListDetailFragment_ViewBinding(InviteColleagueListDetailFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name appears in that error. rl_refresh is bound as a LinearLayout.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'll_refresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tb_org_name = Utils.findRequiredViewAsType(source, R.id.tb_org_name, "field 'tb_org_name'", TopBar.class);
    target.rl_next = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    target.ll_org_colleagues = Utils.findRequiredViewAsType(source, R.id.ll_org_colleagues, "field 'll_org_colleagues'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteColleagueListDetailFragment target = this.target;
    // A second call to unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.llNoData = null;
    target.tb_org_name = null;
    target.rl_next = null;
    target.ll_org_colleagues = null;

    // The base fields are released last, after this class's own fields.
    super.unbind();
  }
}
