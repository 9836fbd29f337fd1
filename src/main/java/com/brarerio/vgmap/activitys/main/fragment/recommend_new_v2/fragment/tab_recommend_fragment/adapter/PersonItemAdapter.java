/*
 * Supplies person rows for a recycler list. Each new row inflates the list_item_recommend_person
 * layout and wraps it in a PersonItemViewHolder. That holder receives this adapter and the
 * callback given at construction.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class PersonItemAdapter extends SimpleRecyclerAdapter<TabRecommendBean.ListBean> {
    private TabRecommendCallBack callBack;

    public PersonItemAdapter(TabRecommendCallBack callBack){
        this.callBack=callBack;
    }
    @Override
    public SimpleViewHolder<TabRecommendBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent applies the layout's own params. attachToRoot is false because
        // the RecyclerView adds the row itself; passing true would add it twice.
        return new PersonItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recommend_person,parent,false),this,callBack);
    }


}
