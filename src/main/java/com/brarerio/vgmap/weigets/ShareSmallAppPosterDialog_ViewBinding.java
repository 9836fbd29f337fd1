/*
 * Binds a ShareSmallAppPosterDialog to its views. The dialog's initView reaches the two-argument
 * constructor through ButterKnife.bind(this, root) with the inflated root. That constructor fills
 * the dialog's nine view fields and routes clicks on seven of them into onViewClicked. Only the
 * views with listeners are kept in fields here, because unbind needs them to remove those
 * listeners. Construct this on the UI thread; unbind may run only once.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ShareSmallAppPosterDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ShareSmallAppPosterDialog target;

    /**
     * These hold the listened-to views only until unbind, which needs them after the dialog's own
     * fields are cleared.
     */
    private View tvWechatFriendsView;
    private View tvWechatView;
    private View tvQqView;
    private View tvQzoneView;
    private View tvSinaView;
    private View tvCopyLinkView;
    private View cancelView;

    /**
     * Takes the decor view as the root. That works only if the content view is already set;
     * otherwise the required lookups fail.
     */
    @UiThread
    public ShareSmallAppPosterDialog_ViewBinding(ShareSmallAppPosterDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below must exist under source. The description strings appear in the exception when
     * one is missing or has the wrong type.
     */
    @UiThread
    public ShareSmallAppPosterDialog_ViewBinding(final ShareSmallAppPosterDialog target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are split here because the raw view is needed three times: for
        // the field, for the stored copy and for the listener.
        view = Utils.findRequiredView(source, R.id.tv_wechat_friends, "field 'tvWechatFriends' and method 'onViewClicked'");
        target.tvWechatFriends = Utils.castView(view, R.id.tv_wechat_friends, "field 'tvWechatFriends'", TextView.class);
        tvWechatFriendsView = view;
        // The debouncing listener ignores a tap while a previous one is still being handled in the
        // same main-thread pass. Example: a double tap on tv_qq gives onViewClicked one call and
        // onShare(5) once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
        target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
        target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
        tvQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qzone, "field 'tvQzone' and method 'onViewClicked'");
        target.tvQzone = Utils.castView(view, R.id.tv_qzone, "field 'tvQzone'", TextView.class);
        tvQzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sina, "field 'tvSina' and method 'onViewClicked'");
        target.tvSina = Utils.castView(view, R.id.tv_sina, "field 'tvSina'", TextView.class);
        tvSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No click handler is bound to llTop or llBottom, so the typed lookup is enough and
        // nothing is kept for unbind.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_link, "field 'tvCopyLink' and method 'onViewClicked'");
        target.tvCopyLink = Utils.castView(view, R.id.tv_copy_link, "field 'tvCopyLink'", TextView.class);
        tvCopyLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llBottom is still bound here even though the dialog hides it later in initView.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Order matters: this.target is cleared first, then the dialog's fields, then the listeners. A
     * second call stops at the null check with IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareSmallAppPosterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWechatFriends = null;
        target.tvWechat = null;
        target.tvQq = null;
        target.tvQzone = null;
        target.tvSina = null;
        target.llTop = null;
        target.tvCopyLink = null;
        target.llBottom = null;
        target.cancel = null;

        // Detaching each listener and nulling the stored view means neither this object nor the
        // views keep the dialog reachable.
        tvWechatFriendsView.setOnClickListener(null);
        tvWechatFriendsView = null;
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        tvQqView.setOnClickListener(null);
        tvQqView = null;
        tvQzoneView.setOnClickListener(null);
        tvQzoneView = null;
        tvSinaView.setOnClickListener(null);
        tvSinaView = null;
        tvCopyLinkView.setOnClickListener(null);
        tvCopyLinkView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
