/*
 * Binds the nearby fragment's layout views and two colors into its fields. Clicks on the publish
 * image go to onViewClicked through ButterKnife's debouncing listener, which ignores rapid repeat
 * clicks. The constructor does every lookup at once, and each required lookup fails if its id is
 * missing from the layout. unbind reverses this only once: it clears the fields and the click
 * listener.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class NearByFragment_ViewBinding implements Unbinder {
    private NearByFragment target;

    /**
     * Holds the publish image so unbind can detach its click listener.
     */
    private View view2131297121;

    @UiThread
    public NearByFragment_ViewBinding(final NearByFragment fragment, View source) {
        target = fragment;

        fragment.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Looked up untyped first because the same view backs both a field and a click method; it
        // is cast afterwards.
        View view = Utils.findRequiredView(source, R.id.img_publish, "field 'imgPublish' and method 'onViewClicked'");
        fragment.imgPublish = Utils.castView(view, R.id.img_publish, "field 'imgPublish'", ImageView.class);
        view2131297121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", TopBar.class);
        fragment.llNearByRefresh = Utils.findRequiredViewAsType(source, R.id.ll_nearby_refresh, "field 'llNearByRefresh'", LinearLayout.class);
        // Colors are resolved through the source view's context, so they come from that context's
        // resources.
        Context context = source.getContext();
        fragment.redColor = ContextCompat.getColor(context, R.color.color_006);
        fragment.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMain = null;
        target.refreshLayout = null;
        target.imgPublish = null;
        target.topbar = null;
        target.llNearByRefresh = null;

        view2131297121.setOnClickListener(null);
        view2131297121 = null;
    }
}
