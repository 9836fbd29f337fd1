/*
 * Shows a GrayTextItem row through a ChangeOrgFilterView and connects that view to the filter
 * listener handed in by the adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.ChangeOrgItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.GrayTextItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.widgets.ChangeOrgFilterView;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class GrayTextViewHolder extends SimpleViewHolder<ChangeOrgItem> {

    @BindView(R.id.change_org_filter_view)
    ChangeOrgFilterView changeOrgFilterView;

    private ChangeOrgFilterView.FilterClickListener listener;

    public GrayTextViewHolder(View view, @Nullable SimpleRecyclerAdapter<ChangeOrgItem> adapter, ChangeOrgFilterView.FilterClickListener listener) {
        super(view, adapter);
        this.listener = listener;
    }

    @Override
    protected void bindData(ChangeOrgItem item) {
        // The cast holds because the adapter gives this holder's type only to GrayTextItem
        // instances. The listener is set again on each bind, so the filter view always has the one
        // given at construction, even if that is null.
        changeOrgFilterView.refreshView((GrayTextItem) item);
        changeOrgFilterView.setFilterListener(listener);
    }
}
