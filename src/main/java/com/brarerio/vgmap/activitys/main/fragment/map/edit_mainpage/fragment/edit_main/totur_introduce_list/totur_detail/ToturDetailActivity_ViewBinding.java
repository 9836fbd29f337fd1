/*
 * Connects ToturDetailActivity's view fields to layout views and sends clicks on the avatar, the
 * self-description row and the delete button to the activity's onViewClicked. The constructor
 * looks up each view by id and assigns it to the activity. unbind reverses this by nulling every
 * field and detaching the three click listeners. The lookups run in the constructor, so the
 * activity's layout must already be set before binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

public class ToturDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private ToturDetailActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View imgUserLogoView;
  private View llSelfDetailView;
  private View tvDeleteView;

  @UiThread
  public ToturDetailActivity_ViewBinding(ToturDetailActivity target) {
    // Without an explicit root, lookups search the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToturDetailActivity_ViewBinding(final ToturDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so the same view can be cast into a field and also
    // given a listener.
    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has
    // another type, and the message names the field. A layout change therefore fails at binding
    // time rather than on first use.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.img_userLogo, "field 'imgUserLogo' and method 'onViewClicked'");
    target.imgUserLogo = Utils.castView(view, R.id.img_userLogo, "field 'imgUserLogo'", ImageView.class);
    imgUserLogoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts after the first click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same method and pass the clicked view, so the handler can
        // tell the sources apart by id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'tvNamePoint'", TextView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.tvJobPoint = Utils.findRequiredViewAsType(source, R.id.tv_job_point, "field 'tvJobPoint'", TextView.class);
    target.tvJobTop = Utils.findRequiredViewAsType(source, R.id.tv_job_top, "field 'tvJobTop'", TextView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.llJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    target.tvSeniorityPoint = Utils.findRequiredViewAsType(source, R.id.tv_seniority_point, "field 'tvSeniorityPoint'", TextView.class);
    target.tvSeniorityTop = Utils.findRequiredViewAsType(source, R.id.tv_seniority_top, "field 'tvSeniorityTop'", TextView.class);
    target.etSeniority = Utils.findRequiredViewAsType(source, R.id.et_seniority, "field 'etSeniority'", EditText.class);
    target.llSeniority = Utils.findRequiredViewAsType(source, R.id.ll_seniority, "field 'llSeniority'", LinearLayout.class);
    target.tvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'tvSelfDetailPoint'", TextView.class);
    target.tvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'tvSelfDetailTop'", TextView.class);
    target.etSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'etSelfDetail'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_selfDetail, "field 'llSelfDetail' and method 'onViewClicked'");
    target.llSelfDetail = Utils.castView(view, R.id.ll_selfDetail, "field 'llSelfDetail'", RelativeLayout.class);
    llSelfDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewBottom is bound as a plain View, with no type check.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rvTeacherImages = Utils.findRequiredViewAsType(source, R.id.rv_teacher_images, "field 'rvTeacherImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToturDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above.
    this.target = null;

    target.topOrgBar = null;
    target.imgUserLogo = null;
    target.tvNamePoint = null;
    target.tvNameTop = null;
    target.etUsername = null;
    target.llUserName = null;
    target.tvJobPoint = null;
    target.tvJobTop = null;
    target.etJob = null;
    target.llJob = null;
    target.tvSeniorityPoint = null;
    target.tvSeniorityTop = null;
    target.etSeniority = null;
    target.llSeniority = null;
    target.tvSelfDetailPoint = null;
    target.tvSelfDetailTop = null;
    target.etSelfDetail = null;
    target.llSelfDetail = null;
    target.tvDelete = null;
    target.viewBottom = null;
    target.relAll = null;
    target.llBottom = null;
    target.rvTeacherImages = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    imgUserLogoView.setOnClickListener(null);
    imgUserLogoView = null;
    llSelfDetailView.setOnClickListener(null);
    llSelfDetailView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
