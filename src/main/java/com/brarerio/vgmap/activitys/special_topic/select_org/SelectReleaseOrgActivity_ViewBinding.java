/*
 * Fills SelectReleaseOrgActivity's annotated view fields and click handler from views found under
 * a root view, and undoes both in unbind. The two clickable views share the single onViewClicked,
 * which tells them apart by view id.
 */
package com.brarerio.vgmap.activitys.special_topic.select_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class SelectReleaseOrgActivity_ViewBinding implements Unbinder {
    private SelectReleaseOrgActivity target;

    private View viewTvNoSelect;
    private View viewLtSearch;

    @UiThread
    public SelectReleaseOrgActivity_ViewBinding(SelectReleaseOrgActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectReleaseOrgActivity_ViewBinding(final SelectReleaseOrgActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has another type; the quoted text
        // names the field in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_choice_org, "field 'recyclerView'", RecyclerView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_no_select, "field 'tvNoSelect' and method 'onViewClicked'");
        target.tvNoSelect = Utils.castView(view, R.id.tv_no_select, "field 'tvNoSelect'", TextView.class);
        // Kept so unbind can detach the click listeners after the activity's fields are cleared.
        viewTvNoSelect = view;
        // DebouncingOnClickListener drops a second click that lands before the first has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lt_search, "field 'ltSearch' and method 'onViewClicked'");
        target.ltSearch = Utils.castView(view, R.id.lt_search, "field 'ltSearch'", LinearLayout.class);
        viewLtSearch = view;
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
        SelectReleaseOrgActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSearch = null;
        target.llRefresh = null;
        target.noDataView = null;
        target.tvNoSelect = null;
        target.ltSearch = null;

        viewTvNoSelect.setOnClickListener(null);
        viewTvNoSelect = null;
        viewLtSearch.setOnClickListener(null);
        viewLtSearch = null;
    }
}
