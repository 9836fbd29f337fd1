/*
 * Binds the list fragment's six @BindView fields to views in the inflated layout after the base
 * class binds its own, and clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.normal_audition;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class NormalAuditionListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private NormalAuditionListFragment target;

  @UiThread
  public NormalAuditionListFragment_ViewBinding(NormalAuditionListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or its view is not of
    // the field's type.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.darkView = Utils.findRequiredView(source, R.id.dark_view, "field 'darkView'");
  }

  @Override
  public void unbind() {
    NormalAuditionListFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.llRefresh = null;
    target.tvCommit = null;
    target.etContent = null;
    target.rlReply = null;
    target.darkView = null;

    // This class clears its own fields first, then the base class releases its bindings.
    super.unbind();
  }
}
