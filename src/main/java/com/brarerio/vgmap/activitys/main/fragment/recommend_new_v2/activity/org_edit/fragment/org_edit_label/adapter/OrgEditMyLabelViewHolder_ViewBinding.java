/*
 * Binds and releases the eight view fields of an OrgEditMyLabelViewHolder. The constructor looks
 * up each one by id in the row layout and casts it to its declared widget type, and unbind nulls
 * every field and drops the target so the holder no longer references the views.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgEditMyLabelViewHolder_ViewBinding implements Unbinder {
  private OrgEditMyLabelViewHolder target;

  @UiThread
  public OrgEditMyLabelViewHolder_ViewBinding(OrgEditMyLabelViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks that id or the view is not of the
    // expected type, so these ids must stay in list_item_org_edit_my_label.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgUpMove = Utils.findRequiredViewAsType(source, R.id.img_up_move, "field 'imgUpMove'", ImageView.class);
    target.imgDownMove = Utils.findRequiredViewAsType(source, R.id.img_down_move, "field 'imgDownMove'", ImageView.class);
    target.imgDrag = Utils.findRequiredViewAsType(source, R.id.img_drag, "field 'imgDrag'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.imgTopping = Utils.findRequiredViewAsType(source, R.id.img_topping, "field 'imgTopping'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgEditMyLabelViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvLabel = null;
    target.imgDelete = null;
    target.imgUpMove = null;
    target.imgDownMove = null;
    target.imgDrag = null;
    target.llContent = null;
    target.imgTopping = null;
  }
}
