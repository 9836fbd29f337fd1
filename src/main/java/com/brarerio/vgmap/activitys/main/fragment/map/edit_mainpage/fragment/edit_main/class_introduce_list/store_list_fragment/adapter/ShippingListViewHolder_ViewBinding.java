/*
 * Copies the views of a shipping list item layout into the fields of a ShippingListViewHolder and
 * clears them again later. The constructor looks up thirteen views in the item view by resource id
 * and assigns each to its matching field. unbind() resets the same thirteen fields to null and
 * works only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter;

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

public class ShippingListViewHolder_ViewBinding implements Unbinder {
  private ShippingListViewHolder target;

  @UiThread
  public ShippingListViewHolder_ViewBinding(ShippingListViewHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from the item view or the view does not match the
    // field's class, so a layout change that drops or retypes one of these views fails here, when
    // the holder is built.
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
    // This field is a plain View, so the lookup only checks that the view exists and does no type
    // check.
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingListViewHolder target = this.target;
    // A second unbind() finds target already null and throws, which makes double unbinding an
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are reset, so the guard above already blocks any repeat
    // call.
    this.target = null;

    // Every field assigned in the constructor is reset here; a view added to one list must be
    // added to the other too.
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
