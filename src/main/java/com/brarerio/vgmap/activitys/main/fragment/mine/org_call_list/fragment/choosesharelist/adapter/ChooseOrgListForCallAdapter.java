/*
 * Supplies each new row holder with the shared selection list and the row-click callback. List
 * storage and binding come from SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

import java.util.List;

public class ChooseOrgListForCallAdapter extends SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> {


    private List<Integer> pointList;
    private ChooseOrgListForCallViewHolder.CheckClickCallBack checkClickCallBack;

    /**
     * Keeps the caller's list object rather than a copy, so in-place changes by the caller show up
     * in holders already created.
     */
    public void setPointList(List<Integer> pointList) {
        this.pointList = pointList;
    }

    public void setCheckClickCallBack(ChooseOrgListForCallViewHolder.CheckClickCallBack  callBack){
        this.checkClickCallBack=callBack;
    }

    /**
     * Holders capture pointList and the callback when they are created. Both setters must
     * therefore run before the RecyclerView creates rows, and a later replacement list would not
     * reach existing holders.
     */
    @Override
    public SimpleViewHolder<NewConcrenMarketListBeans.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseOrgListForCallViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_callnewlist_shareitem_layout,parent,false),this,checkClickCallBack,pointList);
    }
}
