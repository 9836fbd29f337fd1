/*
 * Supplies the collection list with row holders: each row is inflated from the collection item
 * layout and handed this adapter plus the delete and open callback.
 */
package com.brarerio.vgmap.activitys.my_collection.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_collection.bean.CollectionListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class MyCollectionAdapter extends SimpleRecyclerAdapter<CollectionListBean.CollectBean> {
    private MyCollectionViewHolder.CollectCallBack callBack;

    public void setCallBack(MyCollectionViewHolder.CollectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<CollectionListBean.CollectBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback is read here, once for each new holder, so setCallBack must run before rows
        // are created for them to receive it.
        return new MyCollectionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_myowncollection_item_layout, parent, false), this,callBack);
    }
}
