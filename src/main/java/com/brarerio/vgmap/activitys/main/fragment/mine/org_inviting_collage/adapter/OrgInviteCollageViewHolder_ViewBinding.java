/*
 * Fills OrgInviteCollageViewHolder's view fields from a row view, resolves its two badge colors,
 * and clears them again in unbind. Each lookup goes through the ButterKnife helpers, which fail
 * with the quoted field name if a view id is missing from the row layout or has another type.
 * Nothing here attaches listeners; the holder sets those itself in its constructor.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SwipeItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgInviteCollageViewHolder_ViewBinding implements Unbinder {
  private OrgInviteCollageViewHolder target;

  @UiThread
  public OrgInviteCollageViewHolder_ViewBinding(OrgInviteCollageViewHolder target, View source) {
    this.target = target;

    // vVisitorNew is a plain View, so no type cast is checked.
    target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
    target.imgVisitorPic = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitorPic'", CircleImageView.class);
    target.rlUserPic = Utils.findRequiredViewAsType(source, R.id.rl_user_pic, "field 'rlUserPic'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", RelativeLayout.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.relDelete = Utils.findRequiredViewAsType(source, R.id.rel_delete, "field 'relDelete'", RelativeLayout.class);
    target.slItem = Utils.findRequiredViewAsType(source, R.id.sl_item, "field 'slItem'", SwipeItemLayout.class);

    // Colors are read through the row's context once per holder, so bindData can apply them
    // without resource lookups.
    Context context = source.getContext();
    // Stored as resolved color ints, which TextView.setTextColor takes directly.
    target.orangeColor = ContextCompat.getColor(context, R.color.relation_select_stu_name_color);
    target.greyColor = ContextCompat.getColor(context, R.color.color_110);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgInviteCollageViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the two int colors stay as they are.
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
