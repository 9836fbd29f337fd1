/*
 * A row holder that binds no data of its own. It only passes the row view and adapter to
 * SimpleViewHolder, and adds no fields, listeners or bindData override.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TabRecommendNull extends SimpleViewHolder<TabRecommendBean.ListBean> {
    public TabRecommendNull(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter) {
        super(itemView, adapter);
    }
}
