/*
 * Supplies a RecyclerView with nearby-organisation rows: onCreateViewHolder inflates
 * list_item_nearby_org and wraps it in a RecommendViewHolderNew, passing this adapter along, and
 * getItemViewType separates position 0 from every other position.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NearbyListBean;

public class RecommendAdapterNew extends SimpleRecyclerAdapter<NearbyListBean.ListBean> {

    private RecommendHeaderViewHolderNew.CallBack mHeaderCallBack;

    public RecommendAdapterNew(RecommendHeaderViewHolderNew.CallBack headerCallBack){
        this.mHeaderCallBack=headerCallBack;
    }


    /**
     * viewType is ignored, so position 0 and every later position get the same row layout and
     * holder class.
     */
    @Override
    public SimpleViewHolder<NearbyListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolderNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_org,parent,false),this);
    }

    /**
     * Returns 0 for position 0 and 1 for any other position; for example, position 3 gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        int type=0;
        if(position==0){
            type=0;
        }else {
            type=1;
        }
        return type;
    }
}
