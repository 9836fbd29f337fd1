/*
 * Connects each view field of MyAddOrgViewHolder to the view with the matching id inside the row,
 * and later disconnects them. The constructor looks up every id in source and casts the view to
 * the field's type. unbind drops the holder reference and sets every field to null. A binding can
 * be cleared only once.
 */
package com.brarerio.vgmap.activitys.my_add_org.adapter;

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

/**
 * Holds the holder whose fields were filled. It becomes null after unbind, which is how a second
 * unbind is detected and rejected.
 */
public class MyAddOrgViewHolder_ViewBinding implements Unbinder {
  private MyAddOrgViewHolder target;

  @UiThread
  public MyAddOrgViewHolder_ViewBinding(MyAddOrgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. The quoted field text is used in that message.
    target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
    target.tvNormalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNormalCallNum'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.llNormalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNormalCall'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgLevel'", ImageView.class);
    target.imgRec = Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
    target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowType'", TextView.class);
    target.imgNewLable = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgNewLable'", ImageView.class);
    target.imgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTest'", ImageView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.imgIdenting = Utils.findRequiredViewAsType(source, R.id.img_identing, "field 'imgIdenting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddOrgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the holder while the
    // local copy is used to null its fields.
    this.target = null;

    // Nulling the fields lets the views be collected while the holder object may still be
    // referenced. Any bindData call after this would hit null fields.
    target.tvOrgCallNum = null;
    target.tvNormalCallNum = null;
    target.llOrgCall = null;
    target.llNormalCall = null;
    target.tvName = null;
    target.tvOtype = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.imgOrg = null;
    target.body = null;
    target.tvDistance = null;
    target.imgLevel = null;
    target.imgRec = null;
    target.tvFollowType = null;
    target.imgNewLable = null;
    target.imgTest = null;
    target.imgLocation = null;
    target.imgIdenting = null;
  }
}
