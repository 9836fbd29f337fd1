/*
 * Recycler adapter for the smart-poster list that chooses one of three holder layouts from each
 * poster's type. getItemViewType maps every item to a view-type constant. onCreateViewHolder then
 * inflates the matching layout and holder, passing itself to each one.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewPosterBean;

/**
 * 智慧海报
 */
public class PosterExhibitionAdapter extends SimpleRecyclerAdapter<NewPosterBean.MyPoster> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. TYPE_CALL
     * and TYPE_RBILOGO equal the poster.type values 1 and 2 that select them.
     */
    public static final int TYPE_CALL = 1;
    public static final int TYPE_RBILOGO = 2;
    public static final int TYPE_FES = 3;

    @Override
    public SimpleViewHolder<NewPosterBean.MyPoster> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<NewPosterBean.MyPoster> holder;
        switch (viewType) {
            case TYPE_CALL:
                holder = new PosterExhibitionCallViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyclerview_smart_poster_call_item, parent, false), this);
                break;
            case TYPE_RBILOGO:
                holder = new PosterExhibitionRbilogoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyclerview_smart_poster_rbilogo_item, parent, false), this);
                break;

            case TYPE_FES:
            // An unknown view type gets the festival layout, the same as TYPE_FES.
            default:
                holder = new PosterExhibitionFestivalViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyclerview_smart_poster_festival_item, parent, false), this);
                break;
        }

        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        NewPosterBean.MyPoster poster = data.get(position);
        // A type of 1 maps to TYPE_CALL and 2 maps to TYPE_RBILOGO. Every other value, such as 0
        // or 5, maps to TYPE_FES.
        return poster.type == 1 ? TYPE_CALL : poster.type == 2 ? TYPE_RBILOGO : TYPE_FES;
    }
}
