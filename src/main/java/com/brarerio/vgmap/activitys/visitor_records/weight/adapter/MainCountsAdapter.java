/*
 * Lists NewConcrenMarketListBeans.ListBean rows in the same filter-row layout. Each new holder
 * gets the selected position and click callback stored here at the moment it is created.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

public class MainCountsAdapter extends SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> {
    private int mSelectPosition;

    public void setCallBack(mainCountsCallBack callBack) {
        this.callBack = callBack;
    }

    private mainCountsCallBack callBack;

    /**
     * Holders keep the value they were created with and never read it again, so a change reaches
     * only rows created afterwards.
     */
    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public SimpleViewHolder<NewConcrenMarketListBeans.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainCountsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_shaixuan_infovisitors_layout, parent, false), this,
                mSelectPosition,
                callBack);
    }


    /**
     * Receives the bean of the clicked row and that row's adapter position.
     */
    public interface mainCountsCallBack {
        void mainCountClick(NewConcrenMarketListBeans.ListBean bean, int position);
    }


}
