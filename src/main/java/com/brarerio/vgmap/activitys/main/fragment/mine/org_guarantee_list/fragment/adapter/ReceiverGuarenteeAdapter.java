/*
 * Supplies rows for the received-guarantee list. Each row is inflated from
 * recyclerview_receive_guarantee_item_layout and wrapped in a ReceiveGuaranteeViewHolder, which
 * receives this adapter, the RefushGuaranteeCallBack and the fromSplash flag when it is
 * constructed.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.GuaranteeBean;

public class ReceiverGuarenteeAdapter extends SimpleRecyclerAdapter<GuaranteeBean.ListBean> {

    private RefushGuaranteeCallBack callBack;
    private boolean fromSplash;

    public void setCallBack(RefushGuaranteeCallBack callBack) {
        this.callBack = callBack;
    }

    public void setFromSplash(boolean fromSplash) {
        this.fromSplash = fromSplash;
    }

    @Override
    public SimpleViewHolder<GuaranteeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_receive_guarantee_item_layout, parent, false);
        // The callback and flag are copied into each holder at creation. setCallBack and
        // setFromSplash need to run before the first rows are created, because earlier holders
        // keep the values they already hold.
        return new ReceiveGuaranteeViewHolder(v,this,callBack,fromSplash);
    }

    public interface RefushGuaranteeCallBack{
        void refreshClick(GuaranteeBean.ListBean listBean,int position);
    }

}
