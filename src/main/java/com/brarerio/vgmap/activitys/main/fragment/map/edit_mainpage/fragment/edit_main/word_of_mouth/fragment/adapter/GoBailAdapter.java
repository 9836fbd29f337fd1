/*
 * Supplies a RecyclerView list of GuaranteeBean.ListBean rows, each drawn by a GoBailViewHolder
 * inflated from recyclerview_gobail_item, and hands the callback set here to every holder it
 * creates.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.GuaranteeBean;

public class GoBailAdapter extends SimpleRecyclerAdapter<GuaranteeBean.ListBean> {
    /**
     * Read only when a holder is created, so setCallBack must run before rows are first laid out;
     * holders made earlier keep the value they were given, possibly null.
     */
    private RefushGuaranteeCallBack callBack;

    public void setCallBack(RefushGuaranteeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<GuaranteeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoBailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_gobail_item, parent, false), this,callBack);
    }

    public interface RefushGuaranteeCallBack {
        public void refreshClick(GuaranteeBean.ListBean response, int position);
    }
}
