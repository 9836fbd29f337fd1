/*
 * Builds the rows of an identity-check media grid. It inflates one item layout per row and gives
 * each new IdentityCheckViewHolder this adapter and the current callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class IdentityCheckAdapter extends SimpleRecyclerAdapter<ImageVideoItem> {


    /**
     * Read only when a holder is created, so it must be set before the list creates its rows;
     * holders made earlier keep the old value.
     */
    private IdentityCheckCallBack callBack;

    @Override
    public SimpleViewHolder<ImageVideoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IdentityCheckViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_recommend_release_dynamic_img_video,
                                parent, false)
                ,this,callBack);
    }

    public void setIdentityCheckCallBack(IdentityCheckCallBack callBack){
        this.callBack = callBack;
    }




}
