/*
 * Binds TopicDetailActivity's views from its layout: the constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the activity, and attaches a debounced
 * click listener to the back, more, attention and publish images, all forwarding to the activity's
 * onViewClicked. It also resolves three color resources into the activity's color fields. unbind()
 * clears every assigned field and removes the four click listeners, and it may run only once per
 * binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own field for this view is
   * cleared separately.
   */
  private View viewImgDefaultBack;

  private View viewImgDefaultMore;

  private View viewImgDefaultAttention;

  private View viewImgPublish;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // With only the activity given, the window's decor view is the root searched, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable image: looked up once, cast into the activity field, stored for
    // unbind and given a listener.
    View view;
    // findRequiredViewAsType throws naming the quoted field if the id is absent or the view has
    // another type, so a layout change must keep these ids and types.
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistanceAndTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_and_time, "field 'tvDistanceAndTime'", TextView.class);
    target.tvLookAndJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_look_and_join_count, "field 'tvLookAndJoinCount'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_default_back, "field 'imgDefaultBack' and method 'onViewClicked'");
    target.imgDefaultBack = Utils.castView(view, R.id.img_default_back, "field 'imgDefaultBack'", ImageView.class);
    viewImgDefaultBack = view;
    // DebouncingOnClickListener drops a click that follows another almost at once, so a quick
    // double tap calls onViewClicked a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four images call the same method with the clicked view, so the activity tells them
        // apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_more, "field 'imgDefaultMore' and method 'onViewClicked'");
    target.imgDefaultMore = Utils.castView(view, R.id.img_default_more, "field 'imgDefaultMore'", ImageView.class);
    viewImgDefaultMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_attention, "field 'imgDefaultAttention' and method 'onViewClicked'");
    target.imgDefaultAttention = Utils.castView(view, R.id.img_default_attention, "field 'imgDefaultAttention'", ImageView.class);
    viewImgDefaultAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDefaultTopbar = Utils.findRequiredViewAsType(source, R.id.rl_default_topbar, "field 'rlDefaultTopbar'", RelativeLayout.class);
    target.imgTopCover = Utils.findRequiredViewAsType(source, R.id.img_top_cover, "field 'imgTopCover'", ImageView.class);
    target.viewBlackBackground = Utils.findRequiredView(source, R.id.view_black_background, "field 'viewBlackBackground'");
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_publish, "field 'imgPublish' and method 'onViewClicked'");
    target.imgPublish = Utils.castView(view, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    viewImgPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the id here: refreshLayout is bound to R.id.srl.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);

    // Colors come from the root view's context and are stored as resolved int values on the
    // activity.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.grayColor = ContextCompat.getColor(context, R.color.color_107);
    target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its views after unbinding.
    target.tvTopicTitle = null;
    target.imgLogo = null;
    target.tvName = null;
    target.tvDistanceAndTime = null;
    target.tvLookAndJoinCount = null;
    target.cardView = null;
    target.imgDefaultBack = null;
    target.imgDefaultMore = null;
    target.imgDefaultAttention = null;
    target.rlDefaultTopbar = null;
    target.imgTopCover = null;
    target.viewBlackBackground = null;
    target.rlTop = null;
    target.rvDynamic = null;
    target.imgPublish = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.rlRefresh = null;

    // Listeners are removed through the saved views, since the activity fields holding the same
    // views were nulled just above.
    viewImgDefaultBack.setOnClickListener(null);
    viewImgDefaultBack = null;
    viewImgDefaultMore.setOnClickListener(null);
    viewImgDefaultMore = null;
    viewImgDefaultAttention.setOnClickListener(null);
    viewImgDefaultAttention = null;
    viewImgPublish.setOnClickListener(null);
    viewImgPublish = null;
  }
}
