/*
 * Ties an OrgWaitForCourseViewHolder to the views of its inflated row, as a ButterKnife Unbinder.
 * The constructor resolves each id inside the source view and writes it into the holder's fields,
 * which bindData then reads; unbind clears them again. The row must contain all thirteen ids,
 * including tv_cut_up, tv_cname and tv_rbioname, or construction fails.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgWaitForCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind.
   */
  private OrgWaitForCourseViewHolder target;

  @UiThread
  public OrgWaitForCourseViewHolder_ViewBinding(OrgWaitForCourseViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one: an absent id or a view of another class makes ButterKnife
    // throw, naming the quoted field.
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    // v_visitor_new is kept as a plain View, and bindData only toggles its visibility.
    target.mVVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'mVVisitorNew'");
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
    target.mTvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'mTvOpname'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCutUp = Utils.findRequiredViewAsType(source, R.id.tv_cut_up, "field 'mTvCutUp'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mRlNameAndPaytype = Utils.findRequiredViewAsType(source, R.id.rl_name_and_paytype, "field 'mRlNameAndPaytype'", RelativeLayout.class);
    target.mTvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'mTvCname'", TextView.class);
    target.mTvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'mTvRbioname'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgWaitForCourseViewHolder target = this.target;
    // Because this.target is cleared right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the thirteen fields goes back to null, so the holder no longer references the row's
    // views.
    target.mImgUserLogo = null;
    target.mVVisitorNew = null;
    target.mRlImg = null;
    target.mTvOpname = null;
    target.mTvAmount = null;
    target.mTvAge = null;
    target.mTvCutUp = null;
    target.mTvPhone = null;
    target.mTvPayType = null;
    target.mRlNameAndPaytype = null;
    target.mTvCname = null;
    target.mTvRbioname = null;
    target.mTvPayTime = null;
  }
}
