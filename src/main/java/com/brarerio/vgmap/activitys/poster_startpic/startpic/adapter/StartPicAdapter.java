/*
 * Supplies the start-picture list with its row holders. Each row is inflated from the item layout
 * and receives this adapter plus the two callbacks given to the constructor, so the apply and add
 * buttons in every row report to the same listeners.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.StartPicListBean;

public class StartPicAdapter extends SimpleRecyclerAdapter<StartPicListBean.ListBean> {
    private StartPicViewHolder.CallbackSetImage callbackSetImage;
    private StartPicViewHolder.AddOpenStartCallBack addOpenStartCallBack;

    public StartPicAdapter(StartPicViewHolder.CallbackSetImage callback, StartPicViewHolder.AddOpenStartCallBack addOpenStartCallBack) {
        this.callbackSetImage = callback;
        this.addOpenStartCallBack = addOpenStartCallBack;
    }

    /**
     * The parent is passed only so the layout gets matching layout params, and false leaves
     * attaching to the RecyclerView. The holder later overrides the size in bindData.
     */
    @Override
    public StartPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StartPicViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_start_pic, parent, false), this, callbackSetImage, addOpenStartCallBack);
    }
}
