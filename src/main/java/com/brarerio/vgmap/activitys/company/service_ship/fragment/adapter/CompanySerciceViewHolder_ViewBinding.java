/*
 * Attaches the service holder's views with ButterKnife by looking each id up in the row view and
 * storing it in the holder's field. unbind clears them again. The constructor must run before the
 * holder's constructor uses mRelAll, and unbind may run only once per binding.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CompanySerciceViewHolder_ViewBinding implements Unbinder {
  private CompanySerciceViewHolder target;

  @UiThread
  public CompanySerciceViewHolder_ViewBinding(CompanySerciceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given class, and the quoted field name appears in that error message.
    target.mTvClassSum = Utils.findRequiredViewAsType(source, R.id.tv_class_sum, "field 'mTvClassSum'", TextView.class);
    target.mImgClassLogo = Utils.findRequiredViewAsType(source, R.id.img_class_logo, "field 'mImgClassLogo'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mLlMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'mLlMoveico'", LinearLayout.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySerciceViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassSum = null;
    target.mImgClassLogo = null;
    target.mTvClassName = null;
    target.mTvDetail = null;
    target.mLlMoveico = null;
    target.mViewBottom = null;
    target.mRelAll = null;
  }
}
