/*
 * Connects each view field of HitCallViewHolder to the view with the matching id under a source
 * view, and later releases those references. The constructor runs one required lookup per field. A
 * missing id, or a view of another class than the field, raises an exception whose message names
 * the field from the given description string. unbind clears the stored target first and then
 * nulls each field, so the holder stops holding its views; a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HitCallViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private HitCallViewHolder target;

  @UiThread
  public HitCallViewHolder_ViewBinding(HitCallViewHolder target, View source) {
    this.target = target;

    // vVisitorNew is declared as a plain View, so the untyped lookup is used and no class check is
    // made.
    target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
    target.imgVisitorPic = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitorPic'", CircleImageView.class);
    target.rlUserPic = Utils.findRequiredViewAsType(source, R.id.rl_user_pic, "field 'rlUserPic'", RelativeLayout.class);
    target.tvCallsName = Utils.findRequiredViewAsType(source, R.id.tv_calls_name, "field 'tvCallsName'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.tvCallOrgnames = Utils.findRequiredViewAsType(source, R.id.tv_call_orgnames, "field 'tvCallOrgnames'", TextView.class);
    target.tvCallDetail = Utils.findRequiredViewAsType(source, R.id.tv_call_detail, "field 'tvCallDetail'", TextView.class);
    target.recyclerImgCall = Utils.findRequiredViewAsType(source, R.id.recycler_img_call, "field 'recyclerImgCall'", RecyclerView.class);
    target.relImages = Utils.findRequiredViewAsType(source, R.id.rel_images, "field 'relImages'", RelativeLayout.class);
    target.imgParise = Utils.findRequiredViewAsType(source, R.id.img_parise, "field 'imgParise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.rlPraise = Utils.findRequiredViewAsType(source, R.id.rl_praise, "field 'rlPraise'", LinearLayout.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
    // Bound as ImageView, so the layout must hold an ImageView at tv_delete_call or binding fails.
    target.tvDeleteCall = Utils.findRequiredViewAsType(source, R.id.tv_delete_call, "field 'tvDeleteCall'", ImageView.class);
    target.rlCallItem = Utils.findRequiredViewAsType(source, R.id.rl_call_item, "field 'rlCallItem'", RelativeLayout.class);
    // HitCallViewHolder's constructor reads cardView's layout params, so this binding has to be in
    // place by then.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HitCallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call hits the null check above and fails
    // instead of passing silently.
    this.target = null;

    target.vVisitorNew = null;
    target.imgVisitorPic = null;
    target.rlUserPic = null;
    target.tvCallsName = null;
    target.tvCallTime = null;
    target.tvCallOrgnames = null;
    target.tvCallDetail = null;
    target.recyclerImgCall = null;
    target.relImages = null;
    target.imgParise = null;
    target.tvPraise = null;
    target.rlPraise = null;
    target.imgComment = null;
    target.tvComment = null;
    target.rlComment = null;
    target.tvDeleteCall = null;
    target.rlCallItem = null;
    target.cardView = null;
    target.relAll = null;
  }
}
