/*
 * Finds and assigns the row's six bound views in EditUserPerViewHolder by resource id, and clears
 * those fields again when unbound.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class EditUserPerViewHolder_ViewBinding implements Unbinder {
  private EditUserPerViewHolder target;

  @UiThread
  public EditUserPerViewHolder_ViewBinding(EditUserPerViewHolder target, View source) {
    this.target = target;

    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvUserAgeAndSex = Utils.findRequiredViewAsType(source, R.id.tv_user_ageAndSex, "field 'mTvUserAgeAndSex'", TextView.class);
    target.mRvStuType = Utils.findRequiredViewAsType(source, R.id.rv_stuType, "field 'mRvStuType'", RecyclerView.class);
    target.mLlUserThree = Utils.findRequiredViewAsType(source, R.id.ll_userThree, "field 'mLlUserThree'", LinearLayout.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mRlRvall = Utils.findRequiredViewAsType(source, R.id.rl_rvall, "field 'mRlRvall'", RelativeLayout.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call hits the null check and
   * throws. Once cleared, the holder's view fields are null and must not be touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditUserPerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsername = null;
    target.mTvUserAgeAndSex = null;
    target.mRvStuType = null;
    target.mLlUserThree = null;
    target.mViewBottom = null;
    target.mRlRvall = null;
  }
}
