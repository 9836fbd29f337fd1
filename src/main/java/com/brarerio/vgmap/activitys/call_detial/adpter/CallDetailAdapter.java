/*
 * Creates a CallDetailHolder for each row and passes every holder the same organisation name, call
 * type, long-click listener and this adapter. It also removes a single row in place.
 */
package com.brarerio.vgmap.activitys.call_detial.adpter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NormalCallDetailListBean;

public class CallDetailAdapter extends SimpleRecyclerAdapter<NormalCallDetailListBean.ListBean>{

    /**
     * These two values are fixed at construction and are shared by every holder this adapter
     * creates.
     */
    String orgName;
    String callType;

    private CallDetailHolder.rvLongClickListener rvLongClickListener;

    public CallDetailAdapter(String orgName, String callType, CallDetailHolder.rvLongClickListener rvLongClickListener) {
        this.orgName = orgName;
        this.callType = callType;
        this.rvLongClickListener = rvLongClickListener;
    }

    /**
     * Only stored and returned here; nothing in this adapter reads it when binding rows.
     */
    private boolean isMyOrg;


    @Override
    public CallDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallDetailHolder(orgName,callType,LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_call_detial,parent,false),this,rvLongClickListener);
    }

    public void delete(NormalCallDetailListBean.ListBean o) {
        // indexOf matches by equals and finds only the first equal entry, and an entry that is not
        // present is silently ignored. notifyItemRemoved then animates just that one row instead
        // of redrawing the whole list.
        int index = data.indexOf(o);
        if (index!=-1){
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    public boolean isMyOrg() {
        return isMyOrg;
    }

    public void setMyOrg(boolean myOrg) {
        isMyOrg = myOrg;
    }
}
