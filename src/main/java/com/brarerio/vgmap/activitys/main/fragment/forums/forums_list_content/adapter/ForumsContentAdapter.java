/*
 * Shows forum posts in a list, choosing one of three row layouts for each item from its flags. It
 * also holds the listener, fragment type and label flag that each ForumsContentViewHolder reads
 * from its adapter when it binds or is clicked. Items can be removed one at a time, with a check
 * on the position.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ForumsContentAdapter extends SimpleRecyclerAdapter<ForumsContentItem> {

    /**
     * Each content view holder reads this directly when it is tapped, so it can be set or swapped
     * after rows exist. While it is null, every tap is ignored.
     */
    public ForumsContentViewHolder.ForumsItemListener mForumsItemListener;
    public int fragmentType;
    /**
     * Forum name labels are hidden only when this is true and fragmentType is a forums detail
     * type.
     */
    public boolean isForumsDetailListNoShowNameLabel;

    public static final int NORMAL_CONTENT = 1;
    public static final int GRAY_COLOR = 2;
    public static final int NO_DATA = 3;//无数据

    @Override
    public SimpleViewHolder<ForumsContentItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than GRAY_COLOR or NO_DATA gets the normal content row.
        if (viewType == GRAY_COLOR) {
            return new GrayColorViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_nearby_gray_color, parent, false), this);
        } else if (viewType == NO_DATA) {
            return new ForumsNoDataViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_forums_no_data, parent, false), this);
        } else {
            return new ForumsContentViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_forums_content, parent, false), this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The gray flag is checked first, so an item flagged both gray and no-data is shown as a
        // gray row.
        return data.get(position).isGrayColorItem ? GRAY_COLOR : data.get(position).isNoDataItem ? NO_DATA : NORMAL_CONTENT;
    }

    public void setForumsItemListener(ForumsContentViewHolder.ForumsItemListener forumsItemListener) {
        mForumsItemListener = forumsItemListener;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public void removeDynamicItem(int position){
        if(position==-1){
            return;
        }
        // Any position outside the list, including -1, is ignored, so a stale index does nothing.
        if(position<0 || position >= data.size()){
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up, so they are rebound, because the holders read
        // getAdapterPosition when they bind. For example, removing index 2 from 5 items leaves 4
        // and rebinds indexes 2 and 3. Removing the last item leaves nothing after it, so no
        // rebind is needed.
        if(position!= data.size()){
            notifyItemRangeChanged(position,data.size()-position);
        }
    }
}
