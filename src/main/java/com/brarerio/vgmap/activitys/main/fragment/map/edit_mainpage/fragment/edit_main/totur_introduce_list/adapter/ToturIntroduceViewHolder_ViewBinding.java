/*
 * Butter Knife binding for the teacher row holder. The constructor finds each bound view by id in
 * the row's view tree and stores it in the matching holder field. unbind clears every field and
 * allows only one call. The holder's constructor uses relAll and imgDelete, so these fields must
 * be filled before that code runs.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToturIntroduceViewHolder_ViewBinding implements Unbinder {
  private ToturIntroduceViewHolder target;

  @UiThread
  public ToturIntroduceViewHolder_ViewBinding(ToturIntroduceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has a different type.
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", CircleImageView.class);
    target.toturName = Utils.findRequiredViewAsType(source, R.id.totur_name, "field 'toturName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.relUsername = Utils.findRequiredViewAsType(source, R.id.rel_username, "field 'relUsername'", RelativeLayout.class);
    target.tvSeniorityTop = Utils.findRequiredViewAsType(source, R.id.tv_seniority_top, "field 'tvSeniorityTop'", TextView.class);
    target.tvSeniorityInfo = Utils.findRequiredViewAsType(source, R.id.tv_seniority_info, "field 'tvSeniorityInfo'", TextView.class);
    target.tvSelIntroduceTop = Utils.findRequiredViewAsType(source, R.id.tv_sel_introduce_top, "field 'tvSelIntroduceTop'", TextView.class);
    target.tvSelIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.tv_sel_introduce_info, "field 'tvSelIntroduceInfo'", TextView.class);
    target.llMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'llMoveico'", LinearLayout.class);
    // viewBottom is declared as a plain View, so it is looked up without a type check.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToturIntroduceViewHolder target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.userLogo = null;
    target.toturName = null;
    target.tvType = null;
    target.imgDelete = null;
    target.relUsername = null;
    target.tvSeniorityTop = null;
    target.tvSeniorityInfo = null;
    target.tvSelIntroduceTop = null;
    target.tvSelIntroduceInfo = null;
    target.llMoveico = null;
    target.viewBottom = null;
    target.relAll = null;
  }
}
