/*
 * Attaches the thirteen ship-row views to their CompanyShipViewHolder fields by id with
 * ButterKnife and clears them again on unbind. Every lookup requires its id to exist in the
 * inflated layout with the stated class. A layout missing any one of them fails when the binding
 * is built, not later during bindData. unbind nulls the target reference before the fields, so
 * only one unbind call succeeds per binding.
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

public class CompanyShipViewHolder_ViewBinding implements Unbinder {
  private CompanyShipViewHolder target;

  @UiThread
  public CompanyShipViewHolder_ViewBinding(CompanyShipViewHolder target, View source) {
    this.target = target;

    // The quoted name in each lookup is used only in the error message when the view is missing or
    // has the wrong type.
    target.mTvStoreSum = Utils.findRequiredViewAsType(source, R.id.tv_store_sum, "field 'mTvStoreSum'", TextView.class);
    target.mImgClassLogo = Utils.findRequiredViewAsType(source, R.id.img_class_logo, "field 'mImgClassLogo'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mTvStoreLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_top, "field 'mTvStoreLevelTop'", TextView.class);
    target.mTvStoreLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_info, "field 'mTvStoreLevelInfo'", TextView.class);
    target.mTvStoresignTop = Utils.findRequiredViewAsType(source, R.id.tv_storesign_top, "field 'mTvStoresignTop'", TextView.class);
    target.mTvStoresignInfo = Utils.findRequiredViewAsType(source, R.id.tv_storesign_info, "field 'mTvStoresignInfo'", TextView.class);
    target.mTvStoreDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_top, "field 'mTvStoreDetailTop'", TextView.class);
    target.mTvStoreDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_info, "field 'mTvStoreDetailInfo'", TextView.class);
    target.mLlMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'mLlMoveico'", LinearLayout.class);
    // The bottom view is looked up without a type check because the field is a plain View, so any
    // view class with this id is accepted.
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyShipViewHolder target = this.target;
    // A second call finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views once the binding
    // ends.
    target.mTvStoreSum = null;
    target.mImgClassLogo = null;
    target.mTvStoreName = null;
    target.mImgDelete = null;
    target.mTvStoreLevelTop = null;
    target.mTvStoreLevelInfo = null;
    target.mTvStoresignTop = null;
    target.mTvStoresignInfo = null;
    target.mTvStoreDetailTop = null;
    target.mTvStoreDetailInfo = null;
    target.mLlMoveico = null;
    target.mViewBottom = null;
    target.mRelAll = null;
  }
}
