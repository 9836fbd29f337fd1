/*
 * Connects PayActivity's views and click handlers for ButterKnife. The constructor finds each
 * required view under a source view (the window's decor view by default) and assigns it to the
 * activity's fields. It also routes taps on the pay, WeChat and Alipay rows to onViewClicked
 * through debouncing listeners. unbind reverses this, nulling the fields and listeners, and may
 * run only once.
 */
package com.brarerio.vgmap.activitys.entrypay.pay_money;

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

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners; rl_wechat_pay and
     * rl_alipay have no activity field.
     */
    private View rlWechatPayView;
    private View rlAlipayView;
    private View rlPayView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Searches from the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or has a different view type; the quoted text names the
        // field in the error.
        target.imgWechatSlect = Utils.findRequiredViewAsType(source, R.id.img_wechat_slect, "field 'imgWechatSlect'", ImageView.class);
        target.imgAliSlect = Utils.findRequiredViewAsType(source, R.id.img_ali_slect, "field 'imgAliSlect'", ImageView.class);
        target.tvChare = Utils.findRequiredViewAsType(source, R.id.tv_chare, "field 'tvChare'", TextView.class);
        // rl_pay is both the rlPay field and a click target, so it is found once, then cast and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
        target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
        rlPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "method 'onViewClicked'");
        rlWechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
        rlAlipayView = view;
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
        PayActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgWechatSlect = null;
        target.imgAliSlect = null;
        target.tvChare = null;
        target.rlPay = null;
        target.topBar = null;

        rlPayView.setOnClickListener(null);
        rlPayView = null;
        rlWechatPayView.setOnClickListener(null);
        rlWechatPayView = null;
        rlAlipayView.setOnClickListener(null);
        rlAlipayView = null;
    }
}
