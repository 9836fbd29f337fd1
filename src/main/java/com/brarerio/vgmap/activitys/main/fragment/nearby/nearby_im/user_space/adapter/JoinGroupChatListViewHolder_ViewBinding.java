/*
 * Generated ButterKnife binder for JoinGroupChatListViewHolder. The constructor resolves all seven
 * row views from the inflated layout into the holder's fields, and unbind nulls them all once.
 * imgLogo is typed as CircleImageView, so the layout must declare that class at img_group_logo.
 * mTvTime is bound here even though the holder never writes to it.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinGroupChatListViewHolder_ViewBinding implements Unbinder {
  private JoinGroupChatListViewHolder target;

  @UiThread
  public JoinGroupChatListViewHolder_ViewBinding(JoinGroupChatListViewHolder target, View source) {
    this.target = target;

    // Binding fails at construction if any of these ids is absent or has a different view class,
    // so the layout and the field types must change together.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_group_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvAnonymousLogo = Utils.findRequiredViewAsType(source, R.id.tv_anonymous_logo, "field 'tvAnonymousLogo'", TextView.class);
    target.imgOfficial = Utils.findRequiredViewAsType(source, R.id.img_official, "field 'imgOfficial'", ImageView.class);
    target.imgTeamTypeLable = Utils.findRequiredViewAsType(source, R.id.img_team_type_lable, "field 'imgTeamTypeLable'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCountAndDistance = Utils.findRequiredViewAsType(source, R.id.tv_count_and_distance, "field 'mTvCountAndDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupChatListViewHolder target = this.target;
    // The null check makes a second unbind an error instead of a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any bindData on this holder would hit null views, so unbind must come only
    // after the row is done being used.
    target.imgLogo = null;
    target.tvAnonymousLogo = null;
    target.imgOfficial = null;
    target.imgTeamTypeLable = null;
    target.mTvGroupName = null;
    target.mTvTime = null;
    target.mTvCountAndDistance = null;
  }
}
