/*
 * Binds the fragment's seven annotated views. The constructor looks up each id in the given root
 * view and stores it in the matching fragment field, and unbind releases them.
 * findRequiredViewAsType throws, naming the field, if an id is missing or its view has another
 * type, so the layout must contain all seven ids with matching classes.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class MonthSelectedListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null once unbind has run; this marks whether the bindings are still live.
     */
    private MonthSelectedListFragment target;

    @UiThread
    public MonthSelectedListFragment_ViewBinding(MonthSelectedListFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthSelectedListFragment target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets the fragment's refreshLayout null checks skip work
        // once the views are gone.
        target.recyclerview = null;
        target.refreshLayout = null;
        target.llRefresh = null;
        target.progressBar = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
    }
}
