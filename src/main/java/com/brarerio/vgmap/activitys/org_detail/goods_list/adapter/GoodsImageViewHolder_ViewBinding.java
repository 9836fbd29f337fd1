/*
 * Binds GoodsImageViewHolder's six view fields by id from the item's root view and clears them on
 * unbind. Every lookup goes through Utils.findRequiredViewAsType. A layout lacking one of the ids,
 * or holding a different view type there, therefore fails at binding time.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list.adapter;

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

public class GoodsImageViewHolder_ViewBinding implements Unbinder {
  private GoodsImageViewHolder target;

  @UiThread
  public GoodsImageViewHolder_ViewBinding(GoodsImageViewHolder target, View source) {
    // Keeping the target lets unbind null these same fields later.
    this.target = target;

    target.mImgGoodsImage = Utils.findRequiredViewAsType(source, R.id.img_goods_image, "field 'mImgGoodsImage'", ImageView.class);
    target.mTvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'mTvGoodsname'", TextView.class);
    target.mTvInsideDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_inside_discuss, "field 'mTvInsideDiscuss'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mRelAllGoods = Utils.findRequiredViewAsType(source, R.id.rel_all_goods, "field 'mRelAllGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImageViewHolder target = this.target;
    // unbind works only once. It drops the target before nulling the fields, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgGoodsImage = null;
    target.mTvGoodsname = null;
    target.mTvInsideDiscuss = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mRelAllGoods = null;
  }
}
