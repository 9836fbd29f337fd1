/*
 * Holds the change-anonymous-info row, which NearByPeopleAdapter inflates from
 * list_item_setting_signature; binding adds nothing to SimpleViewHolder's own bindData, so the row
 * shows its layout as inflated.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.NearByPeopleBaseItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ChangeAnouymousInfoViewHolder extends SimpleViewHolder<NearByPeopleBaseItem> {
    public ChangeAnouymousInfoViewHolder(View view, @Nullable SimpleRecyclerAdapter<NearByPeopleBaseItem> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(NearByPeopleBaseItem item) {
        super.bindData(item);
    }
}
