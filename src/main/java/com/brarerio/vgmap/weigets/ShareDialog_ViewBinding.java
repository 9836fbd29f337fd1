/*
 * Wires a ShareDialog to its view tree. The constructor finds nine views by resource id and stores
 * them in the dialog's fields. It gives seven of them a click listener that forwards every click
 * to the dialog's onViewClicked. Those seven views are also kept here, so unbind can detach their
 * listeners after it clears the dialog's references. unbind works only once.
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

public class ShareDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value means the bindings are already cleared.
     */
    private ShareDialog target;

    /**
     * These fields exist only so unbind can reach each clickable view and remove its listener.
     */
    private View tvWechatFriendsView;
    private View tvWechatView;
    private View tvQqView;
    private View tvQzoneView;
    private View tvSinaView;
    private View tvCopyLinkView;
    private View cancelView;

    /**
     * Searches from the window's decor view, so the dialog's content must already be set, or every
     * lookup below throws.
     */
    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups start at source, so source must contain all nine ids.
     */
    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is not found under source, and
        // the description string becomes part of that message. castView then fails if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_wechat_friends, "field 'tvWechatFriends' and method 'onViewClicked'");
        target.tvWechatFriends = Utils.castView(view, R.id.tv_wechat_friends, "field 'tvWechatFriends'", TextView.class);
        tvWechatFriendsView = view;
        // The debouncing listener drops a click that comes before the main thread returns to its
        // queue, so a fast double tap calls onViewClicked only once.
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
        // llTop and llBottom get no listener, so lookup and cast happen in one step and no view is
        // kept for unbind.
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
     * this.target is nulled before anything else, so a second call throws IllegalStateException
     * instead of reaching the view fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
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

        // Removing each listener drops the anonymous class's hold on the dialog, so these views
        // stop keeping it reachable.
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
