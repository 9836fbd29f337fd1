/*
 * Wires ComplaintsActivity's top bar, recycler view and commit text view from a root view, and
 * sends taps on the commit view through a debouncing listener to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the target's fields and
 * removes the click listener, so it must run after the constructor and only once.
 */
package com.brarerio.vgmap.activitys.org_interact.complaints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Binds the views and the commit click of ComplaintsActivity; unbind() may run only once.
 */
public class ComplaintsActivity_ViewBinding implements Unbinder {
    private ComplaintsActivity target;

    private View view1;

    @UiThread
    public ComplaintsActivity_ViewBinding(ComplaintsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintsActivity_ViewBinding(final ComplaintsActivity target, View source) {
        this.target = target;
        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        // Kept so that unbind can detach the click listener after the target's own tvCommit field
        // has been set to null.
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintsActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here before anything is
        // cleared again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.recyclerview = null;
        target.tvCommit = null;

        view1.setOnClickListener(null);
        view1 = null;
    }
}
