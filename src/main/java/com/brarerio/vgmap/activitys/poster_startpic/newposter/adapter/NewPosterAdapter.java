/*
 * Feeds NewPosterBean.MyPoster items into a RecyclerView using three row layouts. getItemViewType
 * reduces each item's type to 1, 2 or 3, and onCreateViewHolder inflates the matching layout and
 * wraps it in the call, logo or festival holder, passing this adapter along. Items are read from
 * the inherited data list, and each holder's bindData fills its row.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewPosterBean;

public class NewPosterAdapter extends SimpleRecyclerAdapter<NewPosterBean.MyPoster> {

    @Override
    public SimpleViewHolder<NewPosterBean.MyPoster> onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only when viewType is outside 1–3, and getItemViewType here never
        // returns such a value.
        SimpleViewHolder<NewPosterBean.MyPoster> holder = null;
        View view;

        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_poster_call_item, parent, false);
                holder = new NewPosterCallViewHolder(view, this);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_poster_rbilogo_item, parent, false);
                holder = new NewPosterRbilogoViewHolder(view, this);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_poster_festival_item, parent, false);
                holder = new NewPosterFestivalViewHolder(view, this);
                break;


        }


        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // Any type other than 1 or 2, such as 0 or 7, falls through to view type 3 and is shown as
        // a festival row.
        NewPosterBean.MyPoster myPoster = data.get(position);
        if (myPoster.type == 1) {
            return 1;
        }else if (myPoster.type == 2) {
            return 2;
        }else {
            return 3;
        }

    }
}
