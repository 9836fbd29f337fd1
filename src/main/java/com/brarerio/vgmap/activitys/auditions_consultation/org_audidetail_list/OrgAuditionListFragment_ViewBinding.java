/*
 * Attaches OrgAuditionListFragment's view fields to views in the inflated layout by id, after the
 * base binding has handled the fields it inherits. unbind clears those fields again in the reverse
 * order: this class first, then the base.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.org_audidetail_list;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class OrgAuditionListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OrgAuditionListFragment target;

  @UiThread
  public OrgAuditionListFragment_ViewBinding(OrgAuditionListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has a
    // different type. The text names the field in that error message.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    // darkView is a plain View, so the lookup needs no type check.
    target.darkView = Utils.findRequiredView(source, R.id.dark_view, "field 'darkView'");
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgAuditionListFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.tvCommit = null;
    target.etContent = null;
    target.rlReply = null;
    target.darkView = null;
    target.llRefresh = null;

    // The base binding's fields are cleared after this class's own fields.
    super.unbind();
  }
}
