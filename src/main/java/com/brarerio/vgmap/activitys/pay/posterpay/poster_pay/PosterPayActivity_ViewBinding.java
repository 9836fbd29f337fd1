/*
 * Binds the poster payment screen's views into fields of PosterPayActivity and sends clicks on
 * four of them to the activity's onViewClicked. The second constructor looks up every required
 * view by id under the given root, checks its type, stores it on the target, and then reads two
 * colors from the root's context. The four clickable views are also kept in this binding's own
 * fields, so unbind can detach their listeners after it has nulled the target's fields. unbind
 * clears everything it set and may run only once.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.poster_pay;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.PaidPosteControlsView;
import com.brarerio.vgmap.weigets.TopBar;

public class PosterPayActivity_ViewBinding implements Unbinder {
  private PosterPayActivity target;

  /**
   * These are kept apart from the target's fields because unbind nulls those first and still needs
   * the clickable views to remove their listeners.
   */
  private View viewRelMyorg, viewLinZhifubao, viewLinWeixin, viewTvConfirm;

  @UiThread
  public PosterPayActivity_ViewBinding(PosterPayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterPayActivity_ViewBinding(final PosterPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvOrgaddress = Utils.findRequiredViewAsType(source, R.id.tv_orgaddress, "field 'tvOrgaddress'", TextView.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    // A clickable view is found once and then cast, so the same instance fills the field and
    // receives the listener.
    viewRelMyorg = Utils.findRequiredView(source, R.id.rel_myorg, "field 'relMyorg' and method 'onViewClicked'");
    target.relMyorg = Utils.castView(viewRelMyorg, R.id.rel_myorg, "field 'relMyorg'", RelativeLayout.class);
    // The debouncing listener drops clicks that come in quick succession; all four views call the
    // same onViewClicked(v), which has to tell them apart by the view it receives.
    viewRelMyorg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selfPay = Utils.findRequiredViewAsType(source, R.id.self_pay, "field 'selfPay'", PaidPosteControlsView.class);
    target.relOption = Utils.findRequiredViewAsType(source, R.id.rel_option, "field 'relOption'", RelativeLayout.class);
    target.tvN = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tvN'", TextView.class);
    target.imgZhifuicon = Utils.findRequiredViewAsType(source, R.id.img_zhifuicon, "field 'imgZhifuicon'", ImageView.class);
    viewLinZhifubao = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(viewLinZhifubao, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    viewLinZhifubao.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgWxicon = Utils.findRequiredViewAsType(source, R.id.img_wxicon, "field 'imgWxicon'", ImageView.class);
    viewLinWeixin = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onViewClicked'");
    target.linWeixin = Utils.castView(viewLinWeixin, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    viewLinWeixin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
    target.relImages = Utils.findRequiredViewAsType(source, R.id.rel_images, "field 'relImages'", RelativeLayout.class);
    target.tvSumtex = Utils.findRequiredViewAsType(source, R.id.tv_sumtex, "field 'tvSumtex'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    viewTvConfirm = Utils.findRequiredView(source, R.id.tv_Confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(viewTvConfirm, R.id.tv_Confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relPayall = Utils.findRequiredViewAsType(source, R.id.rel_payall, "field 'relPayall'", RelativeLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);

    // The colors are resolved once, at bind time, from the root view's context; they are plain
    // ints, so unbind leaves them as they are.
    Context context = source.getContext();
    target.unverifiedColor = ContextCompat.getColor(context, R.color.ensure_color);
    target.verifiedColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterPayActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before any field is reset.
    this.target = null;

    target.topBar = null;
    target.tvOrgname = null;
    target.tvOrgaddress = null;
    target.relRight = null;
    target.relMyorg = null;
    target.selfPay = null;
    target.relOption = null;
    target.tvN = null;
    target.imgZhifuicon = null;
    target.linZhifubao = null;
    target.imgWxicon = null;
    target.linWeixin = null;
    target.etContent = null;
    target.rvUploadImage = null;
    target.relImages = null;
    target.tvSumtex = null;
    target.scrollview = null;
    target.tvConfirm = null;
    target.relPayall = null;
    target.rlRefresh = null;

    // The listeners hold the final target reference, so removing them keeps these views from
    // holding on to the activity.
    viewRelMyorg.setOnClickListener(null);
    viewRelMyorg = null;
    viewLinZhifubao.setOnClickListener(null);
    viewLinZhifubao = null;
    viewLinWeixin.setOnClickListener(null);
    viewLinWeixin = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
