/*
 * Binds the layout's views to the activity's annotated fields and routes clicks on the back and
 * delete icons to onViewClicked. The one-argument constructor searches the window's decor view.
 * The two-argument one looks up each id under the given source view, and a missing or wrongly
 * typed view raises an error naming the field. unbind may run only once: it clears the fields and
 * both click listeners, and a second call throws.
 */
package com.brarerio.vgmap.activitys.special_topic.select_org.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class SearchOrgSelectActivity_ViewBinding implements Unbinder {

    private SearchOrgSelectActivity target;

    /**
     * Kept so that unbind can detach the click listeners from the two clickable views.
     */
    private View imgBackView;
    private View imgDeleteView;

    @UiThread
    public SearchOrgSelectActivity_ViewBinding(SearchOrgSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchOrgSelectActivity_ViewBinding(final SearchOrgSelectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
        target.rvOrg = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'rvOrg'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchOrgSelectActivity target = this.target;
        // target is nulled right after this check, so a second unbind always fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.etSearch = null;
        target.imgDelete = null;
        target.tvSearch = null;
        target.rlRefresh = null;
        target.noDataView = null;
        target.rvOrg = null;
        target.srl = null;

        // Removing the listeners drops their references to the activity, so these views no longer
        // keep it reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}
