/*
 * Looks up each widget of the dynamic detail screen in a given view tree by resource id, stores it
 * in the matching field of MonthDynamicDetailActivity, and routes clicks on six of them to the
 * activity's single onViewClicked(View) handler. The constructor does all lookups and listener
 * wiring at once, and unbind later reverses it by nulling every field it filled and stripping the
 * six click listeners. Between those two calls the object holds the target and the clickable
 * views, so unbind must run exactly once, after which the instance has no further use.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can release the bindings through that interface without knowing
 * this class.
 */
public class MonthDynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value is how a second unbind is
   * detected.
   */
  private MonthDynamicDetailActivity target;

  /**
   * Each of the six View fields keeps one clickable view so unbind can detach its listener after
   * the activity's own fields are already nulled.
   */
  private View rlInfoView;

  private View tvHostOrgnameView;

  private View imgZanView;

  private View imgCommentView;

  private View imgShareView;

  private View llPublishCommentView;

  @UiThread
  public MonthDynamicDetailActivity_ViewBinding(MonthDynamicDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content; call it only after the layout has been set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthDynamicDetailActivity_ViewBinding(final MonthDynamicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is fetched once as a plain View and then cast
    // to the field type, so the same instance is kept for listener removal; findRequiredView
    // throws if the id is absent and castView throws if the view has another class, each naming
    // the field in its message.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap reaches onViewClicked once; the activity tells the
    // views apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields that take no clicks are found and typed in one call and are not kept here, since
    // unbind only has to null them.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgPersonLogo = Utils.findRequiredViewAsType(source, R.id.img_person_logo, "field 'imgPersonLogo'", CircleImageView.class);
    target.imgAddv = Utils.findRequiredViewAsType(source, R.id.img_addv, "field 'imgAddv'", ImageView.class);
    target.tvTopOrgName = Utils.findRequiredViewAsType(source, R.id.tv_top_org_name, "field 'tvTopOrgName'", TextView.class);
    target.imgFrom = Utils.findRequiredViewAsType(source, R.id.img_from, "field 'imgFrom'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlDynamicDetail = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_detail, "field 'rlDynamicDetail'", RelativeLayout.class);
    target.tvOrgContent = Utils.findRequiredViewAsType(source, R.id.tv_org_content, "field 'tvOrgContent'", TextView.class);
    // The same click wiring repeats for the host name, praise, comment and share views, all
    // sharing the activity's one handler.
    view = Utils.findRequiredView(source, R.id.tv_host_orgname, "field 'tvHostOrgname' and method 'onViewClicked'");
    target.tvHostOrgname = Utils.castView(view, R.id.tv_host_orgname, "field 'tvHostOrgname'", TextView.class);
    tvHostOrgnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    imgZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_comment, "field 'imgComment' and method 'onViewClicked'");
    target.imgComment = Utils.castView(view, R.id.img_comment, "field 'imgComment'", ImageView.class);
    imgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.imgDeleteDynamic = Utils.findRequiredViewAsType(source, R.id.img_delete_dynamic, "field 'imgDeleteDynamic'", ImageView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", RelativeLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ObservableScrollView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", CircleImageView.class);
    target.rlOrgLogo = Utils.findRequiredViewAsType(source, R.id.rl_org_logo, "field 'rlOrgLogo'", RelativeLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.tvCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    // The comment publishing row is the sixth and last clickable view; every required id,
    // including those below, must be present in the layout or construction fails.
    view = Utils.findRequiredView(source, R.id.ll_publish_comment, "field 'llPublishComment' and method 'onViewClicked'");
    target.llPublishComment = Utils.castView(view, R.id.ll_publish_comment, "field 'llPublishComment'", LinearLayout.class);
    llPublishCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.relLogo = Utils.findRequiredViewAsType(source, R.id.rel_logo, "field 'relLogo'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass override to call this method so the activity's fields and
   * listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonthDynamicDetailActivity target = this.target;
    // Fails fast on a second call instead of touching fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the instance can no longer reach the activity even if a
    // later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; the activity must not
    // use these fields after unbinding.
    target.rlInfo = null;
    target.topBar = null;
    target.imgLogo = null;
    target.imgPersonLogo = null;
    target.imgAddv = null;
    target.tvTopOrgName = null;
    target.imgFrom = null;
    target.tvTime = null;
    target.banner = null;
    target.tvPicNum = null;
    target.tvTips = null;
    target.rlDynamicDetail = null;
    target.tvOrgContent = null;
    target.tvHostOrgname = null;
    target.imgZan = null;
    target.tvZanNum = null;
    target.imgComment = null;
    target.imgShare = null;
    target.imgCollection = null;
    target.imgDeleteDynamic = null;
    target.llView = null;
    target.tvCommentNum = null;
    target.rvComments = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.scroll = null;
    target.srl = null;
    target.imgOrgLogo = null;
    target.rlOrgLogo = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;
    target.tvWriteComment = null;
    target.llPublishComment = null;
    target.pb = null;
    target.rlRefresh = null;
    target.tvComment = null;
    target.relLogo = null;

    // Removing the listeners breaks the link from each view back to the anonymous listeners, which
    // hold the activity through the final target parameter.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    tvHostOrgnameView.setOnClickListener(null);
    tvHostOrgnameView = null;
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    imgCommentView.setOnClickListener(null);
    imgCommentView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    llPublishCommentView.setOnClickListener(null);
    llPublishCommentView = null;
  }
}
