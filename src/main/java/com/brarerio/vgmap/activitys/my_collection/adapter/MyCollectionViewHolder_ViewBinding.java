/*
 * Connects the row holder to its layout: the constructor looks up each widget by id in the row
 * view and assigns it to the matching holder field. unbind sets those fields back to null so the
 * holder no longer refers to the views. Each construction pairs with at most one unbind.
 */
package com.brarerio.vgmap.activitys.my_collection.adapter;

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
import com.brarerio.vgmap.weigets.SwipeItemLayout;
import com.brarerio.vgmap.weigets.TextViewBorder;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCollectionViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its null value also marks the binding as already cleared.
   */
  private MyCollectionViewHolder target;

  @UiThread
  public MyCollectionViewHolder_ViewBinding(MyCollectionViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row view
    // or the view has another type, so a layout mismatch surfaces when the holder is built rather
    // than on first use.
    target.imgPublisherLogo = Utils.findRequiredViewAsType(source, R.id.img_publisher_logo, "field 'imgPublisherLogo'", CircleImageView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgInfoLogo = Utils.findRequiredViewAsType(source, R.id.img_info_logo, "field 'imgInfoLogo'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.relImgContent = Utils.findRequiredViewAsType(source, R.id.rel_img_content, "field 'relImgContent'", RelativeLayout.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvCollectionType = Utils.findRequiredViewAsType(source, R.id.tv_collection_type, "field 'tvCollectionType'", TextViewBorder.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.relDelete = Utils.findRequiredViewAsType(source, R.id.rel_delete, "field 'relDelete'", RelativeLayout.class);
    target.slItem = Utils.findRequiredViewAsType(source, R.id.sl_item, "field 'slItem'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a newly bound view needs a line in
    // both places.
    target.imgPublisherLogo = null;
    target.tvPublisher = null;
    target.tvTime = null;
    target.imgInfoLogo = null;
    target.imgPlay = null;
    target.relImgContent = null;
    target.tvInfoTitle = null;
    target.tvCollectionType = null;
    target.llCenter = null;
    target.rlContent = null;
    target.tvDelete = null;
    target.relDelete = null;
    target.slItem = null;
  }
}
