/*
 * Supplies store entries (CourseListBean.MapBean) to a RecyclerView with a single view type, each
 * inflated into a StoreIntroduceListViewHolder. The delete and long-press callbacks and the store
 * count are handed to each holder as it is created. They must therefore be set before the list
 * first creates holders; values set later reach only holders created afterwards.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StoreIntroduceListAdapter extends SimpleRecyclerAdapter<CourseListBean.MapBean> {

    private StoreIntroduceListViewHolder.DelClickCallBack mDelClickCallBack;
    private StoreIntroduceListViewHolder.LongClickCallBack mLongClickCallBack;
    /**
     * Store count passed into every new holder; it stays zero until setNowStoreSum is called.
     */
    private int nowStoreSum;

    public void setNowStoreSum(int nowStoreSum) {
        this.nowStoreSum = nowStoreSum;
    }

    public void setDelClickCallBack(StoreIntroduceListViewHolder.DelClickCallBack delClickCallBack) {
        mDelClickCallBack = delClickCallBack;
    }

    public void setLongClickCallBack(StoreIntroduceListViewHolder.LongClickCallBack longClickCallBack) {
        mLongClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<CourseListBean.MapBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreIntroduceListViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_store_item_layout, parent, false),
                this,
                mDelClickCallBack,
                mLongClickCallBack,
                nowStoreSum

        );
    }
}
