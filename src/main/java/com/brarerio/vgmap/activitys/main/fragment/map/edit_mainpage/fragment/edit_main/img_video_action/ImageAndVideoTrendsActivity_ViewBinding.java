/*
 * Connects ImageAndVideoTrendsActivity to its layout with Butter Knife. The constructor looks up
 * each required view by id, stores it in the activity's fields, sends clicks on four of them to
 * the activity's single onViewClicked handler and resolves one color. unbind later clears those
 * fields and listeners. The constructor must run after the activity's content view is set, because
 * the lookups search the view tree passed in, and unbind may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.img_video_action;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class ImageAndVideoTrendsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private ImageAndVideoTrendsActivity target;

  /**
   * The four views that got click listeners are kept here so unbind can detach the listeners even
   * after the activity's own fields are nulled.
   */
  private View imgfinishView;
  private View imgtoSendView;
  private View relsendbottomView;
  private View rlreleaseView;

  @UiThread
  public ImageAndVideoTrendsActivity_ViewBinding(ImageAndVideoTrendsActivity target) {
    // An activity binding searches from the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageAndVideoTrendsActivity_ViewBinding(final ImageAndVideoTrendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the description naming the field and method, when the id is
    // absent from the layout. A renamed id therefore fails at bind time rather than turning up
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgfinishView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onViewClicked once. All four clickable views share
    // that one handler, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toSend, "field 'imgToSend' and method 'onViewClicked'");
    target.imgToSend = Utils.castView(view, R.id.img_toSend, "field 'imgToSend'", ImageView.class);
    imgtoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are bound without listeners. findRequiredViewAsType also checks that
    // each view has the declared class and throws if the layout uses another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mRelTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'mRelTopbar'", RelativeLayout.class);
    target.llUploadImgVideo = Utils.findRequiredViewAsType(source, R.id.ll_upload_img_video, "field 'llUploadImgVideo'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_send_bottom, "field 'relSendBottom' and method 'onViewClicked'");
    target.relSendBottom = Utils.castView(view, R.id.rel_send_bottom, "field 'relSendBottom'", RelativeLayout.class);
    relsendbottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRelease = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'mLlRelease'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_release, "field 'mRlRelease' and method 'onViewClicked'");
    target.mRlRelease = Utils.castView(view, R.id.rl_release, "field 'mRlRelease'", RelativeLayout.class);
    rlreleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The color is read through the source view's context; ContextCompat picks the right lookup
    // for the running platform version.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndVideoTrendsActivity target = this.target;
    // A second unbind throws rather than passing silently. target is cleared before the fields so
    // the check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.imgToSend = null;
    target.recyclerview = null;
    target.srl = null;
    target.pb = null;
    target.rlRefresh = null;
    target.llNoData = null;
    target.tvNoData = null;
    target.mRelTopbar = null;
    target.llUploadImgVideo = null;
    target.tvTitle = null;
    target.relSendBottom = null;
    target.mLlRelease = null;
    target.mRlRelease = null;

    // Listeners are removed from the stored views so the detached views no longer refer back to
    // the activity through the anonymous listeners.
    imgfinishView.setOnClickListener(null);
    imgfinishView = null;
    imgtoSendView.setOnClickListener(null);
    imgtoSendView = null;
    relsendbottomView.setOnClickListener(null);
    relsendbottomView = null;
    rlreleaseView.setOnClickListener(null);
    rlreleaseView = null;
  }
}
