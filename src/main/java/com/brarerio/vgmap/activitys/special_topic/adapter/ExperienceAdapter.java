/*
 * Binds ExperienceBean.ListBean items to rows inflated from item_recommend_circle_to_org, giving
 * each ExperienceViewHolder the shared click callback and this adapter.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class ExperienceAdapter extends SimpleRecyclerAdapter<ExperienceBean.ListBean> {

    private ExperienceViewHolder.ClickCallBack mClickCallBack;

    /**
     * This one callback instance is passed to every holder the adapter creates.
     */
    public ExperienceAdapter(ExperienceViewHolder.ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    @Override
    public ExperienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ExperienceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org,parent,false),
                mClickCallBack,this);
    }
}
