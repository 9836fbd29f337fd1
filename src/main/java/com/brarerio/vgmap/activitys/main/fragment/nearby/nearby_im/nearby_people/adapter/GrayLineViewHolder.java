/*
 * Holds the gray divider row placed between the user's own row and the nearby list; binding only
 * defers to SimpleViewHolder, so the inflated layout is shown unchanged.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.NearByPeopleBaseItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class GrayLineViewHolder extends SimpleViewHolder<NearByPeopleBaseItem> {
    public GrayLineViewHolder(View view, @Nullable SimpleRecyclerAdapter<NearByPeopleBaseItem> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(NearByPeopleBaseItem item) {
        super.bindData(item);
    }
}
