/*
 * Binds BindWechatActivity's three view fields from its layout and routes taps on tv_bind to
 * onViewClicked. unbind reverses this and works only once.
 */
package com.brarerio.vgmap.activitys.login.bind_wechat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class BindWechatActivity_ViewBinding implements Unbinder {
    private BindWechatActivity target;

    private View view2131298865;

    @UiThread
    public BindWechatActivity_ViewBinding(BindWechatActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
        this.target = target;

        // The required lookups fail straight away if an id is missing from the layout, rather than
        // leaving a null field.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        View view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        // Keeps the clicked view so unbind can remove its listener later.
        view2131298865 = view;
        // The debouncing listener drops rapid repeat taps, which limits duplicate onClickBind
        // calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.imgWe17 = Utils.findRequiredViewAsType(source, R.id.img_we17, "field 'imgWe17'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BindWechatActivity target = this.target;
        // A second unbind call throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvBind = null;
        target.imgWe17 = null;

        // Clearing the listener removes the last reference from the view back to the activity.
        view2131298865.setOnClickListener(null);
        view2131298865 = null;
    }
}
