package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Assigns the holder's seven view fields from its row view by id. Each lookup fails if the id is
 * missing or the view has the wrong type. unbind nulls them all and throws if called twice. No
 * listeners are attached here, so unbind has nothing to detach.
 */
public class AddressBooksListViewHolder_ViewBinding implements Unbinder {
  private AddressBooksListViewHolder target;

  @UiThread
  public AddressBooksListViewHolder_ViewBinding(AddressBooksListViewHolder target, View source) {
    this.target = target;

    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", CircleImageView.class);
    target.mImgOfficial = Utils.findRequiredViewAsType(source, R.id.img_official, "field 'mImgOfficial'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUserAgeAndSex = Utils.findRequiredViewAsType(source, R.id.tv_user_age_and_sex, "field 'mTvUserAgeAndSex'", TextView.class);
    target.mImgTeamTypeLable = Utils.findRequiredViewAsType(source, R.id.img_team_type_lable, "field 'mImgTeamTypeLable'", ImageView.class);
    // mViewLine is bound as a plain View, so no cast or type check is needed.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvAnonymousLogo = Utils.findRequiredViewAsType(source, R.id.tv_anonymous_logo, "field 'mTvAnonymousLogo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBooksListViewHolder target = this.target;
    // The target reference is cleared first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mImgOfficial = null;
    target.mTvName = null;
    target.mTvUserAgeAndSex = null;
    target.mImgTeamTypeLable = null;
    target.mViewLine = null;
    target.mTvAnonymousLogo = null;
  }
}
