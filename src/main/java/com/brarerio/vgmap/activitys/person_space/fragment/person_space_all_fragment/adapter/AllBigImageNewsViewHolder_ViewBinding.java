/*
 * Finds each of the holder's five annotated views in the row view and assigns it to the matching
 * field, then clears those fields again on unbind. findRequiredViewAsType receives the field name
 * to use in its error when a view is missing or of the wrong type.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AllBigImageNewsViewHolder_ViewBinding implements Unbinder {
  private AllBigImageNewsViewHolder target;

  @UiThread
  public AllBigImageNewsViewHolder_ViewBinding(AllBigImageNewsViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBigPic = Utils.findRequiredViewAsType(source, R.id.img_big_pic, "field 'imgBigPic'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBigImageNewsViewHolder target = this.target;
    // A second unbind finds target already null and throws. Target is cleared before the fields so
    // that the repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the holder's references to the row's views.
    target.tvTitle = null;
    target.imgBigPic = null;
    target.tvOrgName = null;
    target.tvCreateName = null;
    target.tvTime = null;
  }
}
