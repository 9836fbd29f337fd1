/*
 * Connects a SmallAppManagerViewHolder to the views of one row and later disconnects it, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under the source view
 * and resolves the two badge colors. unbind drops those view references and may be called only
 * once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SwipeItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmallAppManagerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SmallAppManagerViewHolder target;

  @UiThread
  public SmallAppManagerViewHolder_ViewBinding(SmallAppManagerViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or a typed lookup finds a view
    // of another type, ButterKnife throws with the quoted field description, so the layout must
    // contain every one of these ids.
    target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
    target.imgVisitorPic = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitorPic'", CircleImageView.class);
    target.rlUserPic = Utils.findRequiredViewAsType(source, R.id.rl_user_pic, "field 'rlUserPic'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.relDelete = Utils.findRequiredViewAsType(source, R.id.rel_delete, "field 'relDelete'", RelativeLayout.class);
    target.slItem = Utils.findRequiredViewAsType(source, R.id.sl_item, "field 'slItem'", SwipeItemLayout.class);

    // Colors are resolved once, from the row view's context, so a theme or resource change after
    // binding is not reflected in orangeColor or greyColor.
    Context context = source.getContext();
    target.orangeColor = ContextCompat.getColor(context, R.color.relation_select_stu_name_color);
    target.greyColor = ContextCompat.getColor(context, R.color.color_110);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallAppManagerViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; the two int color fields keep their values.
    target.vVisitorNew = null;
    target.imgVisitorPic = null;
    target.rlUserPic = null;
    target.tvName = null;
    target.tvCallPhone = null;
    target.llTopInfo = null;
    target.tvOrgname = null;
    target.tvOrgType = null;
    target.tvCreateTime = null;
    target.rlContent = null;
    target.tvDelete = null;
    target.relDelete = null;
    target.slItem = null;
  }
}
