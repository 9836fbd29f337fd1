/*
 * Looks up the call-detail screen's views in a layout root, stores them in the activity's fields,
 * sends clicks on eight of them to one handler, and resolves one color; unbind later reverses all
 * of that. The one-argument constructor passes the window's decor view to the two-argument one, so
 * it must run after the activity's content view is set or the required lookups fail. Each
 * clickable view is also kept in a private field here, so unbind can detach its listener after the
 * activity's fields are cleared. unbind may run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private CallDetailActivity target;

  /**
   * Private copies of each clicked view, kept apart from the activity's fields because unbind
   * nulls those first and rl_org has no activity field at all.
   */
  private View viewImgHeader;

  private View viewTvComment;

  private View viewTvPraise;

  private View viewImgShare;

  private View viewImgCollect;

  private View viewImgReport;

  private View viewLlOrg;

  private View viewRlOrg;

  @UiThread
  public CallDetailActivity_ViewBinding(CallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDetailActivity_ViewBinding(final CallDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // Clickable views are looked up untyped first, so the same reference can be cast into the
    // activity field and also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    viewImgHeader = view;
    // Every click listener forwards to the single onViewClicked, so the activity must tell the
    // eight sources apart by the clicked view, for example by its id; the debouncing base class
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    viewTvPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    viewImgCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report, "field 'imgReport' and method 'onViewClicked'");
    target.imgReport = Utils.castView(view, R.id.img_report, "field 'imgReport'", ImageView.class);
    viewImgReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // The layout must declare a LinearLayout or a subclass at rl_refresh, or the cast throws at
    // bind time.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_org, "field 'llOrg' and method 'onViewClicked'");
    target.llOrg = Utils.castView(view, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
    viewLlOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // rl_org is wired only for clicks; no activity field receives it, so viewRlOrg is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.rl_org, "method 'onViewClicked'");
    viewRlOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The color is resolved through the source view's context, so it follows that context's theme
    // and configuration.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDetailActivity target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are dropped so the activity no longer holds the views after
    // unbinding.
    target.topBar = null;
    target.imgHeader = null;
    target.tvStudentName = null;
    target.tvCreateTime = null;
    target.tvOrgName = null;
    target.tvContent = null;
    target.llImg = null;
    target.tvComment = null;
    target.tvPraise = null;
    target.imgShare = null;
    target.imgCollect = null;
    target.imgReport = null;
    target.llBottom = null;
    target.pb = null;
    target.rlRefresh = null;
    target.llOrg = null;
    target.imgOrgLogo = null;
    target.tvOname = null;
    target.tvOtype = null;
    target.tvPhone = null;
    target.tvAddress = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // pointing back at the activity; the stored references are then released.
    viewImgHeader.setOnClickListener(null);
    viewImgHeader = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvPraise.setOnClickListener(null);
    viewTvPraise = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgCollect.setOnClickListener(null);
    viewImgCollect = null;
    viewImgReport.setOnClickListener(null);
    viewImgReport = null;
    viewLlOrg.setOnClickListener(null);
    viewLlOrg = null;
    viewRlOrg.setOnClickListener(null);
    viewRlOrg = null;
  }
}
