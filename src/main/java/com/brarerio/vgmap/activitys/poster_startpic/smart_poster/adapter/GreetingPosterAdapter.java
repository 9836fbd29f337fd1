/*
 * Recycler adapter for greeting posters that inflates the same item layout for every view type. It
 * wraps that layout in a GreetingPosterViewHolder and passes itself in, so each holder is tied to
 * this adapter.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewPosterBean;

public class GreetingPosterAdapter extends SimpleRecyclerAdapter<NewPosterBean.MyPoster> {

    @Override
    public SimpleViewHolder<NewPosterBean.MyPoster> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GreetingPosterViewHolder(inflater.inflate(R.layout.recyclerview_greeting_festival_item, parent, false),this);
    }
}
