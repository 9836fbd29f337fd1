/*
 * Binds TabStudentViewHolder for ButterKnife: the constructor looks up each annotated view in the
 * item layout and resolves each annotated color from that layout's context, writing them straight
 * into the holder's package-visible fields, and unbind clears the view fields again.
 * ButterKnife.bind finds this class by the _ViewBinding suffix on the target's class name.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabStudentViewHolder_ViewBinding implements Unbinder {
  private TabStudentViewHolder target;

  @UiThread
  public TabStudentViewHolder_ViewBinding(TabStudentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    // viewSpan is a plain View, so no type check or cast is needed.
    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");

    Context context = source.getContext();
    // Colors are resolved once here through ContextCompat, so the holder's int fields hold color
    // values rather than resource ids.
    target.textColor = ContextCompat.getColor(context, R.color.white);
    target.girlAgeColor = ContextCompat.getColor(context, R.color.student_random_color_girl_pink);
    target.boyAgeColor = ContextCompat.getColor(context, R.color.student_random_color_boy_blue);
    target.darkBlueColor = ContextCompat.getColor(context, R.color.student_random_color_dark_blue);
    target.purpleColor = ContextCompat.getColor(context, R.color.student_random_color_purple);
    target.lightBlueColor = ContextCompat.getColor(context, R.color.student_random_color_light_blue);
    target.greenColor = ContextCompat.getColor(context, R.color.student_random_color_green);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabStudentViewHolder target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color ints stay, being primitives.
    target.imgUserLogo = null;
    target.tvName = null;
    target.tvDistance = null;
    target.tvCity = null;
    target.llUserInfo = null;
    target.llLabels = null;
    target.tvDesc = null;
    target.imgLocation = null;
    target.viewSpan = null;
  }
}
