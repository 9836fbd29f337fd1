/*
 * Creates every row from one layout for FestivalPostersBean.FesList data, wrapping it in a
 * NewPosterDetailViewHolder that receives this adapter. getItemViewType is not overridden here, so
 * viewType is not examined.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.FestivalPostersBean;

public class NewPosterDetailAdapter extends SimpleRecyclerAdapter<FestivalPostersBean.FesList> {

    @Override
    public SimpleViewHolder<FestivalPostersBean.FesList> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_posterdetail_item, parent, false);
        return new NewPosterDetailViewHolder(view, this);
    }
}
