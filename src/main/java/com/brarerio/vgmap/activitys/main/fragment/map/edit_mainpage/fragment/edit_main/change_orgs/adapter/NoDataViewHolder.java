/*
 * Holds the empty-result row and sets the height of its NoDataView once, when the holder is
 * constructed.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.ChangeOrgItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.NoDataView;

public class NoDataViewHolder extends SimpleViewHolder<ChangeOrgItem> {

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    public NoDataViewHolder(View view, @Nullable SimpleRecyclerAdapter<ChangeOrgItem> adapter, int recyclerHeight) {
        super(view, adapter);
        // Example: with a 1600 px RecyclerView and dp2px returning 540, the view is 1060 px tall.
        // The height is fixed at creation and is not updated if the RecyclerView is resized later.
        noDataView.getLayoutParams().height = recyclerHeight - ViewUtils.dp2px(getContext(), 180);
    }

    @Override
    protected void bindData(ChangeOrgItem item) {
        super.bindData(item);

    }
}
