/*
 * Connects a team row holder to its layout by looking up each view by id and assigning it to the
 * holder's fields, and resolves the highlight color from the row's context. unbind clears all
 * those fields, and a second call is refused.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NearByIMTeamViewHolder_ViewBinding implements Unbinder {
  private NearByIMTeamViewHolder target;

  @UiThread
  public NearByIMTeamViewHolder_ViewBinding(NearByIMTeamViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws with the field name in its message if the layout has no view with
    // this id. A layout change therefore fails as soon as the holder is created.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_group_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvAnonymousLogo = Utils.findRequiredViewAsType(source, R.id.tv_anonymous_logo, "field 'tvAnonymousLogo'", TextView.class);
    target.imgOfficial = Utils.findRequiredViewAsType(source, R.id.img_official, "field 'imgOfficial'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgTeamTypeLable = Utils.findRequiredViewAsType(source, R.id.img_team_type_lable, "field 'imgTeamTypeLable'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCountAndDistance = Utils.findRequiredViewAsType(source, R.id.tv_count_and_distance, "field 'tvCountAndDistance'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");

    Context context = source.getContext();
    // The color is resolved once here and stays fixed for this holder's lifetime.
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByIMTeamViewHolder target = this.target;
    // Throws on a second call, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call hits the check
    // above.
    this.target = null;

    target.viewLine = null;
    target.imgLogo = null;
    target.tvAnonymousLogo = null;
    target.imgOfficial = null;
    target.tvName = null;
    target.imgTeamTypeLable = null;
    target.tvTime = null;
    target.tvCountAndDistance = null;
    target.viewLineBottom = null;
  }
}
