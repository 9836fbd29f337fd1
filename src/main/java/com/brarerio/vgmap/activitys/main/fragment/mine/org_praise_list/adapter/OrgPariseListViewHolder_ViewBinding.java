/*
 * Looks up the holder's eleven view fields in the row view by id, casting each to its field type,
 * and sets them all back to null on unbind. Every lookup is required, so a row layout missing one
 * of these ids fails at binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgPariseListViewHolder_ViewBinding implements Unbinder {
  private OrgPariseListViewHolder target;

  @UiThread
  public OrgPariseListViewHolder_ViewBinding(OrgPariseListViewHolder target, View source) {
    this.target = target;

    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    // viewTop is declared as a plain View, so it is looked up without a type cast.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.imgPublishLogo = Utils.findRequiredViewAsType(source, R.id.img_publish_logo, "field 'imgPublishLogo'", CircleImageView.class);
    target.relImgLogo = Utils.findRequiredViewAsType(source, R.id.rel_img_logo, "field 'relImgLogo'", RelativeLayout.class);
    target.tvPariser = Utils.findRequiredViewAsType(source, R.id.tv_pariser, "field 'tvPariser'", TextView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgPariseListViewHolder target = this.target;
    // Binding can be cleared only once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvOrgname = null;
    target.viewTop = null;
    target.imgPublishLogo = null;
    target.relImgLogo = null;
    target.tvPariser = null;
    target.tvNothing = null;
    target.tvCreateTime = null;
    target.imgOrgLogo = null;
    target.imgPlay = null;
    target.tvPinglun = null;
    target.imgRed = null;
  }
}
