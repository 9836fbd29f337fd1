/*
 * Wires the entry-detail activity's layout to its fields and click handling. The constructor looks
 * up each required view by id under a root view and stores it in the activity's field. For nine
 * clickable views it also keeps the view in a private field and attaches a debouncing listener
 * that forwards the click to the activity's single onViewClicked handler. A color resource is
 * resolved last. unbind reverses all of this once: it clears the activity's fields, detaches the
 * nine listeners and drops its own references.
 */
package com.brarerio.vgmap.activitys.org_detail.entry_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ChristmasView;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Unbinder for one activity instance, holding the activity and the clickable views from
 * construction until unbind.
 */
public class EntryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to reject a second call.
   */
  private EntryDetailActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their listeners; the
   * activity's own fields are cleared separately.
   */
  private View rlCallClickTarget;

  private View tvStatusClickTarget;

  private View imgBackClickTarget;

  private View imgTopOrgClickTarget;

  private View rlTopTitleClickTarget;

  private View attetionClickTarget;

  private View relBackClickTarget;

  private View rlDianzanClickTarget;

  private View rlPinglunClickTarget;

  /**
   * Searches the whole window, since the decor view is the root of the activity's view tree. It
   * must run after the content view is set, otherwise the required lookups below throw.
   */
  @UiThread
  public EntryDetailActivity_ViewBinding(EntryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException naming
   * the quoted field when the id is absent or the view has the wrong type. A layout change that
   * drops or retypes any of these ids therefore fails here at bind time, not later with a null
   * field.
   */
  @UiThread
  public EntryDetailActivity_ViewBinding(final EntryDetailActivity target, View source) {
    this.target = target;

    // One temporary is reused for each clickable view, so the same instance is cast into the
    // field, saved for unbind and given a listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // Each clickable view follows the same steps: find it once, cast it into the typed field,
    // remember the raw view for unbind, then attach the listener. All nine listeners call one
    // onViewClicked, which receives the clicked view so it can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    rlCallClickTarget = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top_org, "field 'imgTopOrg' and method 'onViewClicked'");
    target.imgTopOrg = Utils.castView(view, R.id.img_top_org, "field 'imgTopOrg'", ImageView.class);
    imgTopOrgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopOrgName = Utils.findRequiredViewAsType(source, R.id.tv_top_org_name, "field 'tvTopOrgName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle' and method 'onViewClicked'");
    target.rlTopTitle = Utils.castView(view, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    rlTopTitleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id (btn_attetion) and the field (attetion) differ here; keep both in step with the
    // layout and the activity when renaming.
    view = Utils.findRequiredView(source, R.id.btn_attetion, "field 'attetion' and method 'onViewClicked'");
    target.attetion = Utils.castView(view, R.id.btn_attetion, "field 'attetion'", Button.class);
    attetionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.christDianzan = Utils.findRequiredViewAsType(source, R.id.christ_dianzan, "field 'christDianzan'", ChristmasView.class);
    target.imgDianzan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'imgDianzan'", ImageView.class);
    target.tvZanSum = Utils.findRequiredViewAsType(source, R.id.tv_zan_sum, "field 'tvZanSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dianzan, "field 'rlDianzan' and method 'onViewClicked'");
    target.rlDianzan = Utils.castView(view, R.id.rl_dianzan, "field 'rlDianzan'", RelativeLayout.class);
    rlDianzanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
    target.tvPinglunSum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_sum, "field 'tvPinglunSum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvNewCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_count, "field 'tvNewCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pinglun, "field 'rlPinglun' and method 'onViewClicked'");
    target.rlPinglun = Utils.castView(view, R.id.rl_pinglun, "field 'rlPinglun'", RelativeLayout.class);
    rlPinglunClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    target.linPinglunDianzan = Utils.findRequiredViewAsType(source, R.id.lin_pinglun_dianzan, "field 'linPinglunDianzan'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);

    // The color is resolved once at bind time from the source view's context and stored as a
    // packed ARGB int. ContextCompat.getColor works on API levels both before and after
    // Context.getColor exists.
    Context context = source.getContext();
    target.outdata = ContextCompat.getColor(context, R.color.ensure_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Every view field assigned in the constructor is nulled, including the non-clickable ones;
    // outdata is an int and is left as is.
    target.topBar = null;
    target.line = null;
    target.webView = null;
    target.imgShare = null;
    target.rlCall = null;
    target.tvStatus = null;
    target.llBottom = null;
    target.pb = null;
    target.lineBottom = null;
    target.imgBack = null;
    target.imgTopOrg = null;
    target.tvTopOrgName = null;
    target.tvFansNum = null;
    target.rlTopTitle = null;
    target.attetion = null;
    target.relTitle = null;
    target.imgMore = null;
    target.viewBottom = null;
    target.relBack = null;
    target.christDianzan = null;
    target.imgDianzan = null;
    target.tvZanSum = null;
    target.rlDianzan = null;
    target.imgPinglun = null;
    target.tvPinglunSum = null;
    target.llComment = null;
    target.tvNewCommentCount = null;
    target.rlPinglun = null;
    target.selfShare = null;
    target.linPinglunDianzan = null;
    target.rlTop = null;

    // Listeners are detached before the references are dropped. Each anonymous listener holds the
    // activity, so a listener left attached would keep the activity reachable through its view.
    rlCallClickTarget.setOnClickListener(null);
    rlCallClickTarget = null;
    tvStatusClickTarget.setOnClickListener(null);
    tvStatusClickTarget = null;
    imgBackClickTarget.setOnClickListener(null);
    imgBackClickTarget = null;
    imgTopOrgClickTarget.setOnClickListener(null);
    imgTopOrgClickTarget = null;
    rlTopTitleClickTarget.setOnClickListener(null);
    rlTopTitleClickTarget = null;
    attetionClickTarget.setOnClickListener(null);
    attetionClickTarget = null;
    relBackClickTarget.setOnClickListener(null);
    relBackClickTarget = null;
    rlDianzanClickTarget.setOnClickListener(null);
    rlDianzanClickTarget = null;
    rlPinglunClickTarget.setOnClickListener(null);
    rlPinglunClickTarget = null;
  }
}
