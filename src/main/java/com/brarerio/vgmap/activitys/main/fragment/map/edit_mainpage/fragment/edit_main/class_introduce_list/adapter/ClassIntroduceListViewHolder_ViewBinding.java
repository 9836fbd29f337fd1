/*
 * Fills the thirteen view fields of ClassIntroduceListViewHolder from an inflated row and clears
 * them again on unbind. The fields must be filled before the holder's constructor sets its
 * listeners, because those listeners read the delete button and the row container.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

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

public class ClassIntroduceListViewHolder_ViewBinding implements Unbinder {
  private ClassIntroduceListViewHolder target;

  @UiThread
  public ClassIntroduceListViewHolder_ViewBinding(ClassIntroduceListViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in source with the stated type; a missing id or a type mismatch
    // throws, naming the field.
    target.imgClassLogo = Utils.findRequiredViewAsType(source, R.id.img_class_logo, "field 'imgClassLogo'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.tvClassLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_top, "field 'tvClassLevelTop'", TextView.class);
    target.tvClassLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_info, "field 'tvClassLevelInfo'", TextView.class);
    target.tvClassLongTop = Utils.findRequiredViewAsType(source, R.id.tv_classLong_top, "field 'tvClassLongTop'", TextView.class);
    target.tvClassLongInfo = Utils.findRequiredViewAsType(source, R.id.tv_classLong_info, "field 'tvClassLongInfo'", TextView.class);
    target.tvClassDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_classDetail_top, "field 'tvClassDetailTop'", TextView.class);
    target.tvClassDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_classDetail_info, "field 'tvClassDetailInfo'", TextView.class);
    target.llMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'llMoveico'", LinearLayout.class);
    // viewBottom is declared as a plain View, so it needs no cast and uses the untyped lookup.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    target.mTvClassSum = Utils.findRequiredViewAsType(source, R.id.tv_class_sum, "field 'mTvClassSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassIntroduceListViewHolder target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, so binding data into it again would fail.
    target.imgClassLogo = null;
    target.tvClassName = null;
    target.imgDelete = null;
    target.tvClassLevelTop = null;
    target.tvClassLevelInfo = null;
    target.tvClassLongTop = null;
    target.tvClassLongInfo = null;
    target.tvClassDetailTop = null;
    target.tvClassDetailInfo = null;
    target.llMoveico = null;
    target.viewBottom = null;
    target.relAll = null;
    target.mTvClassSum = null;
  }
}
