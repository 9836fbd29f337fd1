/*
 * A RecyclerView adapter for the organisation picker. It builds each row holder with the adapter
 * itself and the selected position.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fans_selected;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

public class FansOrgSelectedAdapter extends SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> {
    /**
     * Only holders created after this is set see the new value. Existing holders keep the position
     * they were built with.
     */
    private int mSeletePosition;
    public void setSeletePosition(int mSeletePosition) {
        this.mSeletePosition = mSeletePosition;
    }

    public FansOrgSelectedAdapter() {

    }
    @Override
    public SimpleViewHolder<NewConcrenMarketListBeans.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new FansOrgViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_fans_selected_layout, parent, false),this,mSeletePosition);
    }
}
