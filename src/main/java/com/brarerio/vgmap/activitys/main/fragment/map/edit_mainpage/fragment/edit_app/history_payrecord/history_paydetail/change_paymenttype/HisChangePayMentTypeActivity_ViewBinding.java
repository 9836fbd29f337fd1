/*
 * Looks up the activity's views by id in a source view, assigns them to its fields and wires the
 * three clickable rows to onViewClicked; unbind undoes this. The one-argument constructor uses the
 * window's decor view as the source. Every lookup is required, so a layout missing one of these
 * ids fails at bind time rather than later. The clickable rows are also kept in private fields so
 * unbind can detach their listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail.change_paymenttype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class HisChangePayMentTypeActivity_ViewBinding implements Unbinder {
  private HisChangePayMentTypeActivity target;

  private View alipayRowView;

  private View payRowView;

  private View wechatPayView;

  @UiThread
  public HisChangePayMentTypeActivity_ViewBinding(HisChangePayMentTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisChangePayMentTypeActivity_ViewBinding(final HisChangePayMentTypeActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable row, because each row needs both its field assignment and a click
    // listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvPleaseChoosePaytype = Utils.findRequiredViewAsType(source, R.id.tv_please_choose_paytype, "field 'tvPleaseChoosePaytype'", TextView.class);
    target.imgWxPay = Utils.findRequiredViewAsType(source, R.id.img_wx_pay, "field 'imgWxPay'", ImageView.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
    target.imgWechatSlect = Utils.findRequiredViewAsType(source, R.id.img_wechat_slect, "field 'imgWechatSlect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'onViewClicked'");
    target.rlWechatPay = Utils.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
    wechatPayView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a row
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgZfbPay = Utils.findRequiredViewAsType(source, R.id.img_zfb_pay, "field 'imgZfbPay'", ImageView.class);
    target.tvZfbPay = Utils.findRequiredViewAsType(source, R.id.tv_zfb_pay, "field 'tvZfbPay'", TextView.class);
    target.imgAliSlect = Utils.findRequiredViewAsType(source, R.id.img_ali_slect, "field 'imgAliSlect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    alipayRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrueToPay = Utils.findRequiredViewAsType(source, R.id.tv_true_to_pay, "field 'tvTrueToPay'", TextView.class);
    target.tvChare = Utils.findRequiredViewAsType(source, R.id.tv_chare, "field 'tvChare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    payRowView = view;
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
    // target is cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException instead of running again.
    HisChangePayMentTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvPleaseChoosePaytype = null;
    target.imgWxPay = null;
    target.tvWxPay = null;
    target.imgWechatSlect = null;
    target.rlWechatPay = null;
    target.imgZfbPay = null;
    target.tvZfbPay = null;
    target.imgAliSlect = null;
    target.rlAlipay = null;
    target.tvTrueToPay = null;
    target.tvChare = null;
    target.rlPay = null;

    // Detaching the listeners drops the rows' references back to the activity.
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    alipayRowView.setOnClickListener(null);
    alipayRowView = null;
    payRowView.setOnClickListener(null);
    payRowView = null;
  }
}
