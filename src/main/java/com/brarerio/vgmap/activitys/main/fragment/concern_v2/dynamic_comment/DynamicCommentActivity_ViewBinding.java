/*
 * Fills DynamicCommentActivity's view fields from its layout and routes taps on eleven views to
 * one onViewClicked(View) handler. The handler gets the tapped view, so the activity must tell the
 * callers apart itself. Each clickable view is also kept in a private field here, only so unbind()
 * can detach its listener. Three color ints are resolved from resources at bind time. unbind()
 * nulls every view field it set and every stored listener view, and a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of DynamicCommentActivity and wires its click handlers; unbind() reverses all of it and may run only once.
 */
public class DynamicCommentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() nulls it, and that is how a repeated unbind() is detected.
   */
  private DynamicCommentActivity target;

  /**
   * Each of these eleven fields holds one clickable view, assigned in the same order the listeners
   * are set below. unbind() uses them to remove the listeners.
   */
  private View view2131297036;

  private View view2131300104;

  private View view2131300862;

  private View view2131300106;

  private View view2131300742;

  private View view2131300863;

  private View view2131300853;

  private View view2131300433;

  private View view2131300438;

  private View view2131300974;

  private View view2131300266;

  @UiThread
  public DynamicCommentActivity_ViewBinding(DynamicCommentActivity target) {
    // Searches the activity's decor view, so bind only after setContentView. A missing required id
    // makes Utils throw with the message string given in each lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCommentActivity_ViewBinding(final DynamicCommentActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found as a plain View, cast to the field's
    // type, stored in its private field, then given a listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    view2131297036 = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession, so a fast double tap
    // on a button such as like or send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method with the tapped view p0. Adding a clickable
        // view here means onViewClicked must handle the new view too.
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener. Only lookups whose message names a method get one.
    target.mImgAddv = Utils.findRequiredViewAsType(source, R.id.img_addv, "field 'mImgAddv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    view2131300104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'imgCollection' and method 'onViewClicked'");
    target.imgCollection = Utils.castView(view, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    view2131300862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131300106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.tvOrgContent = Utils.findRequiredViewAsType(source, R.id.tv_org_content, "field 'tvOrgContent'", TextView.class);
    target.rlDynamicDetail = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_detail, "field 'rlDynamicDetail'", RelativeLayout.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", AutoLoadMoreRecycleView.class);
    view = Utils.findRequiredView(source, R.id.img_comment, "field 'imgComment' and method 'onViewClicked'");
    target.imgComment = Utils.castView(view, R.id.img_comment, "field 'imgComment'", ImageView.class);
    view2131300742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.llPublishComment = Utils.findRequiredViewAsType(source, R.id.ll_publish_comment, "field 'llPublishComment'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The delete button is bound as required like the rest, so the layout must contain
    // img_delete_dynamic even when the button is not meant to be shown.
    view = Utils.findRequiredView(source, R.id.img_delete_dynamic, "field 'mImgDeleteDynamic' and method 'onViewClicked'");
    target.mImgDeleteDynamic = Utils.castView(view, R.id.img_delete_dynamic, "field 'mImgDeleteDynamic'", ImageView.class);
    view2131300863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_person_logo, "field 'imgPersonLogo' and method 'onViewClicked'");
    target.imgPersonLogo = Utils.castView(view, R.id.img_person_logo, "field 'imgPersonLogo'", ImageView.class);
    view2131300853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org_info, "field 'rlOrgInfo' and method 'onViewClicked'");
    target.rlOrgInfo = Utils.castView(view, R.id.rl_org_info, "field 'rlOrgInfo'", RelativeLayout.class);
    view2131300433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_org_info, "field 'tvShowOrgInfo' and method 'onViewClicked'");
    target.tvShowOrgInfo = Utils.castView(view, R.id.tv_show_org_info, "field 'tvShowOrgInfo'", TextView.class);
    view2131300438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFrom = Utils.findRequiredViewAsType(source, R.id.img_from, "field 'imgFrom'", ImageView.class);
    target.tvTopOrgName = Utils.findRequiredViewAsType(source, R.id.tv_top_org_name, "field 'tvTopOrgName'", TextView.class);
    // The field tvIntro is bound to R.id.tv_time, so the field name and the layout id differ.
    // Renaming tv_time in the layout breaks this lookup.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvIntro'", TextView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_spread, "field 'tvSpread' and method 'onViewClicked'");
    target.tvSpread = Utils.castView(view, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    view2131300974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView and findRequiredViewAsType check the declared class, so llView must be a
    // RelativeLayout and rlRefresh a LinearLayout in the layout, or binding throws.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", RelativeLayout.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    view2131300266 = view;
    // The send button is debounced like the others, so one quick double tap does not submit a
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOrgLogo = Utils.findRequiredViewAsType(source, R.id.rl_org_logo, "field 'rlOrgLogo'", RelativeLayout.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ObservableScrollView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);

    // The colors come from the source view's context, so they follow that context's resources.
    // They are plain ints that unbind() leaves in place.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.grayColor = ContextCompat.getColor(context, R.color.color_103);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled
    // on the next line.
    DynamicCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so the activity no longer holds the view tree
    // through these fields after unbinding.
    target.topBar = null;
    target.imgLogo = null;
    target.mImgAddv = null;
    target.imgZan = null;
    target.imgCollection = null;
    target.imgShare = null;
    target.tvOrgName = null;
    target.tvZanNum = null;
    target.tvOrgContent = null;
    target.rlDynamicDetail = null;
    target.tvOrgAddress = null;
    target.tvCommentNum = null;
    target.rvComments = null;
    target.imgComment = null;
    target.etCommentContent = null;
    target.llPublishComment = null;
    target.llNoData = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.mImgDeleteDynamic = null;
    target.tvCreateTime = null;
    target.imgPersonLogo = null;
    target.rlOrgInfo = null;
    target.tvShowOrgInfo = null;
    target.imgFrom = null;
    target.tvTopOrgName = null;
    target.tvIntro = null;
    target.tvWriteComment = null;
    target.tvSpread = null;
    target.llView = null;
    target.imgOrgLogo = null;
    target.tvCommentSend = null;
    target.rlOrgLogo = null;
    target.tvPicNum = null;
    target.banner = null;
    target.srl = null;
    target.scroll = null;
    target.pb = null;
    target.rlRefresh = null;

    // Removes each listener before dropping the reference. Each anonymous listener captures the
    // activity, so a view that outlived the binding would otherwise keep calling onViewClicked.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131300104.setOnClickListener(null);
    view2131300104 = null;
    view2131300862.setOnClickListener(null);
    view2131300862 = null;
    view2131300106.setOnClickListener(null);
    view2131300106 = null;
    view2131300742.setOnClickListener(null);
    view2131300742 = null;
    view2131300863.setOnClickListener(null);
    view2131300863 = null;
    view2131300853.setOnClickListener(null);
    view2131300853 = null;
    view2131300433.setOnClickListener(null);
    view2131300433 = null;
    view2131300438.setOnClickListener(null);
    view2131300438 = null;
    view2131300974.setOnClickListener(null);
    view2131300974 = null;
    view2131300266.setOnClickListener(null);
    view2131300266 = null;
  }
}
