/*
 * Outer adapter for the poster-edit list, which picks a row layout from each InfoBean's type.
 * Types 11 and 12 get the image-grid row, which receives listenr. Every other type gets the plain
 * title row.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean.PosterMuchBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class EditMuchListPicAdaper extends SimpleRecyclerAdapter<PosterMuchBean.InfoBean> {

    private EditMuchListImageViewHodler.EidtMuchListenr listenr;

    /**
     * Holders copy listenr when they are created, so this must be called before the list builds
     * its first rows, and rows built earlier keep the old value.
     */
    public void setListenr(EditMuchListImageViewHodler.EidtMuchListenr listenr) {
        this.listenr = listenr;
    }

    @Override
    public SimpleViewHolder<PosterMuchBean.InfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<PosterMuchBean.InfoBean> holder;
        switch (viewType) {
            case 11:
            case 12:
                holder = new EditMuchListImageViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_poster_edit_layout, parent, false), this, listenr);
                break;
            default:
                holder = new EditMuchListTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_poster_edit_layout, parent, false), this);
                break;

        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type becomes the view type unchanged. For example, type 12 sends
        // onCreateViewHolder to the image-grid row, while type 5 falls to the title row.
        return data.get(position).type;
    }
}
