/*
 * ButterKnife binding for the header view holder. The constructor looks up each view by id in the
 * item view and writes it into the holder's matching field. unbind clears those fields and the
 * target reference. It may run only once: a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayAttentionOrgTopShadowHeadViewHolder_ViewBinding implements Unbinder {
  private PayAttentionOrgTopShadowHeadViewHolder target;

  @UiThread
  public PayAttentionOrgTopShadowHeadViewHolder_ViewBinding(
      PayAttentionOrgTopShadowHeadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type; the quoted field name is used in that error message.
    target.mTvMyorgCount = Utils.findRequiredViewAsType(source, R.id.tv_myorg_count, "field 'mTvMyorgCount'", TextView.class);
    target.mTvMycreditCount = Utils.findRequiredViewAsType(source, R.id.tv_mycredit_count, "field 'mTvMycreditCount'", TextView.class);
    target.mTvCreditmeCount = Utils.findRequiredViewAsType(source, R.id.tv_creditme_count, "field 'mTvCreditmeCount'", TextView.class);
    target.mTvMyconcernCount = Utils.findRequiredViewAsType(source, R.id.tv_myconcern_count, "field 'mTvMyconcernCount'", TextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    target.mCardviewInfo = Utils.findRequiredViewAsType(source, R.id.cardview_info, "field 'mCardviewInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionOrgTopShadowHeadViewHolder target = this.target;
    // Guards against a second unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so even a later failure cannot leave this binding
    // pointing at the holder.
    this.target = null;

    target.mTvMyorgCount = null;
    target.mTvMycreditCount = null;
    target.mTvCreditmeCount = null;
    target.mTvMyconcernCount = null;
    target.mImgArrow = null;
    target.mCardviewInfo = null;
  }
}
