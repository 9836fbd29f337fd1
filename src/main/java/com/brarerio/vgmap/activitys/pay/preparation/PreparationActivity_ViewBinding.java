/*
 * Connects PreparationActivity's annotated view fields to views in its layout, wires the rl_all
 * row to onViewClicked, and undoes both in unbind. The one-argument constructor looks the views up
 * in the activity window's decor view. Each required lookup throws if the id is missing or the
 * view has a different type, and the message names the field.
 */
package com.brarerio.vgmap.activitys.pay.preparation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class PreparationActivity_ViewBinding implements Unbinder{

    private PreparationActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity fields are cleared.
     */
    private View rlAllView;

    @UiThread
    public PreparationActivity_ViewBinding(PreparationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreparationActivity_ViewBinding(final PreparationActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.imgToCheckit = Utils.findRequiredViewAsType(source, R.id.img_toCheckit, "field 'imgToCheckit'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
        target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        rlAllView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onViewClicked and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked();
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreparationActivity target = this.target;
        // unbind may run only once for each binding; a second call throws because target has
        // already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.imgToCheckit = null;
        target.tvName = null;
        target.rlAll = null;
        target.recycler = null;

        rlAllView.setOnClickListener(null);
        rlAllView = null;
    }
}
