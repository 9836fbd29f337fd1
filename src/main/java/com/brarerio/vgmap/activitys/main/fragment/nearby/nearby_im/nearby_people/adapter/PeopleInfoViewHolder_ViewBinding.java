/*
 * Connects a PeopleInfoViewHolder to its inflated row: each bound field is found by id and cast to
 * its type, the two change buttons get click listeners that call onViewClicked, and the two colors
 * are resolved from resources. unbind reverses this by clearing every field and detaching both
 * listeners, and it can run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleInfoViewHolder_ViewBinding implements Unbinder {
  private PeopleInfoViewHolder target;

  /**
   * Kept only so unbind can remove the one-key button's click listener.
   */
  private View view2131299454;

  /**
   * Kept only so unbind can remove the manual change button's click listener.
   */
  private View view2131299344;

  @UiThread
  public PeopleInfoViewHolder_ViewBinding(final PeopleInfoViewHolder target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the id is missing from the
    // layout, so a layout change that drops one of these views breaks here rather than later
    // during binding.
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImgTeacherLabel = Utils.findRequiredViewAsType(source, R.id.img_teacher_label, "field 'mImgTeacherLabel'", ImageView.class);
    target.mTvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_label, "field 'mTvTeacherLabel'", TextView.class);
    target.mTvDistanceAndTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_and_time, "field 'mTvDistanceAndTime'", TextView.class);
    target.mTvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mTvUserAge'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_one_key_change, "field 'mTvOneKeyChange' and method 'onViewClicked'");
    target.mTvOneKeyChange = Utils.castView(view, R.id.tv_one_key_change, "field 'mTvOneKeyChange'", TextView.class);
    view2131299454 = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely after one already
    // handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual_change, "field 'mTvManualChange' and method 'onViewClicked'");
    target.mTvManualChange = Utils.castView(view, R.id.tv_manual_change, "field 'mTvManualChange'", TextView.class);
    view2131299344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlChangeAnonymousInfo = Utils.findRequiredViewAsType(source, R.id.ll_change_anonymous_info, "field 'mLlChangeAnonymousInfo'", LinearLayout.class);

    // Colors are read from the row's own context once per binding, filling the fields used for the
    // signature text.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.color_132);
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleInfoViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mTvName = null;
    target.mImgTeacherLabel = null;
    target.mTvTeacherLabel = null;
    target.mTvDistanceAndTime = null;
    target.mTvUserAge = null;
    target.mTvSignature = null;
    target.mViewLine = null;
    target.mTvOneKeyChange = null;
    target.mTvManualChange = null;
    target.mLlChangeAnonymousInfo = null;

    // Listeners are removed so the buttons no longer call into the holder after it is unbound.
    view2131299454.setOnClickListener(null);
    view2131299454 = null;
    view2131299344.setOnClickListener(null);
    view2131299344 = null;
  }
}
