/*
 * Wires a DynamicViewHolder to its row layout by looking up each id inside the given source view
 * and writing the result into the holder's field. Ten of those views also get a debounced click
 * listener that forwards the tapped view to the holder's onViewClicked. Each of the ten is kept in
 * a private field so unbind() can detach its listener later. Binding happens once per holder.
 * unbind() clears every field and listener and throws if it runs a second time.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the month-selected dynamic item views onto a DynamicViewHolder and routes its clickable
 * views to onViewClicked.
 */
public class DynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; unbind() sets this to null to mark the bindings as cleared.
   */
  private DynamicViewHolder target;
  /**
   * The ten fields below each hold one clickable view, in binding order, so unbind() can remove
   * its listener without another lookup.
   */
  private View view2131298257;
  private View view2131297396;
  private View view2131297248;
  private View view2131299903;
  private View view2131297317;
  private View view2131299586;
  private View view2131299714;
  private View view2131297972;
  private View view2131298041;
  private View view2131299493;

  /**
   * Only the two-argument form exists here; source is the row view that every lookup searches.
   */
  @UiThread
  public DynamicViewHolder_ViewBinding(final DynamicViewHolder target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws with the quoted field description, so the
    // layout must contain all 22 ids.
    target.imgMultiImageOne = Utils.findRequiredViewAsType(source, R.id.img_multi_image_one, "field 'imgMultiImageOne'", ImageView.class);
    target.imgMultiImageOnePlayIcon = Utils.findRequiredViewAsType(source, R.id.img_multi_image_one_play_icon, "field 'imgMultiImageOnePlayIcon'", ImageView.class);
    // The listener goes on the container and not on the image views found just above, so
    // onViewClicked receives this container's id.
    view = Utils.findRequiredView(source, R.id.rl_multi_image_one, "field 'rlMultiImageOne' and method 'onViewClicked'");
    target.rlMultiImageOne = Utils.castView(view, R.id.rl_multi_image_one, "field 'rlMultiImageOne'", RelativeLayout.class);
    view2131298257 = view;
    // ButterKnife's DebouncingOnClickListener swallows a tap that follows another too closely, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvImgCount and rvMultiImage only display content and get no listener.
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.rvMultiImage = Utils.findRequiredViewAsType(source, R.id.rv_multi_image, "field 'rvMultiImage'", RecyclerView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvHasConcern = Utils.findRequiredViewAsType(source, R.id.tv_hasConcern, "field 'tvHasConcern'", TextView.class);
    // The attention container takes the click; imgAdd, tvHasConcern and tvAttention are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The avatar and the user name get separate listeners with the same handler, so onViewClicked
    // receives either one with its own id.
    view = Utils.findRequiredView(source, R.id.img_user_logo, "field 'imgUserLogo' and method 'onViewClicked'");
    target.imgUserLogo = Utils.castView(view, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view2131299903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // linAll gets a listener too; when clickable views are nested, the layout, not this binding,
    // decides which one receives a tap.
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'linAll' and method 'onViewClicked'");
    target.linAll = Utils.castView(view, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Of the three counters, praise and share are clickable, while tvComment is bound for display
    // only.
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view2131299586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131299714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottomBtn = Utils.findRequiredViewAsType(source, R.id.cl_bottom_btn, "field 'clBottomBtn'", ConstraintLayout.class);
    // relCanClick and relOutside are two more clickable containers, each sending its own id to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_canClick, "field 'relCanClick' and method 'onViewClicked'");
    target.relCanClick = Utils.castView(view, R.id.rel_canClick, "field 'relCanClick'", RelativeLayout.class);
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_outside, "field 'relOutside' and method 'onViewClicked'");
    target.relOutside = Utils.castView(view, R.id.rel_outside, "field 'relOutside'", RelativeLayout.class);
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOrgName is the last clickable view, and its field is the tenth and final one that unbind()
    // detaches.
    view = Utils.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName' and method 'onViewClicked'");
    target.tvOrgName = Utils.castView(view, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view2131299493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicViewHolder target = this.target;
    // A second unbind() throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 22 writes mirror the constructor, so a view added there must also be cleared here.
    target.imgMultiImageOne = null;
    target.imgMultiImageOnePlayIcon = null;
    target.rlMultiImageOne = null;
    target.tvImgCount = null;
    target.rvMultiImage = null;
    target.rlUserInfo = null;
    target.imgAdd = null;
    target.tvHasConcern = null;
    target.llAttention = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.imgUserLogo = null;
    target.tvUserName = null;
    target.tvAttention = null;
    target.linAll = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.tvShare = null;
    target.clBottomBtn = null;
    target.relCanClick = null;
    target.relOutside = null;
    target.tvOrgName = null;

    // Each kept view loses its listener before its field is nulled, so after unbinding the row
    // view no longer calls into this holder.
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131299903.setOnClickListener(null);
    view2131299903 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131299586.setOnClickListener(null);
    view2131299586 = null;
    view2131299714.setOnClickListener(null);
    view2131299714 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    view2131299493.setOnClickListener(null);
    view2131299493 = null;
  }
}
