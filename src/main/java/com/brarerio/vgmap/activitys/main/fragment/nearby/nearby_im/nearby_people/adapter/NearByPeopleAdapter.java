/*
 * Maps the nearby-people row items to three layouts: ChangeAnonymousInfoItem, GrayLineItem and
 * PeopleInfoItem each get their own view holder through a type constant. getItemViewType picks the
 * type from the item's class and also stores it in the item, and onCreateViewHolder inflates the
 * matching layout with this adapter passed in, so holders can reach the change-anonymous listener
 * kept here.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.ChangeAnonymousInfoItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.GrayLineItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.NearByPeopleBaseItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.PeopleInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NearByPeopleAdapter extends SimpleRecyclerAdapter<NearByPeopleBaseItem> {

    /**
     * 修改匿名资料
     */
    public static final int CHANGE_ANONYMOUS = 2;

    /**
     * 灰色分割线
     */
    public static final int GRAY_LINE_ITEM = 3;

    /**
     * 用户信息
     */
    public static final int PEOPLE_INFO_ITEM = 4;

    /**
     * 一键更换、手动更换的点击事件
     */
    private PeopleInfoViewHolder.ChangeAnonymousInfoListener mChangeAnonymousInfoListener;

    /**
     * Inflates without attaching to the parent, as RecyclerView expects; a view type other than
     * the three constants returns null.
     */
    @Override
    public SimpleViewHolder<NearByPeopleBaseItem> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SimpleViewHolder<NearByPeopleBaseItem> viewHolder = null;
        if (viewType == CHANGE_ANONYMOUS) {
            viewHolder = new ChangeAnouymousInfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_setting_signature, viewGroup, false), this);
        } else if (viewType == GRAY_LINE_ITEM) {
            viewHolder = new GrayLineViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_nearby_people_gray_item, viewGroup, false), this);
        } else if (viewType == PEOPLE_INFO_ITEM) {
            viewHolder = new PeopleInfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_nearby_people_info, viewGroup, false), this);
        }

        return viewHolder;
    }

    /**
     * Also writes the chosen type into item.viewType, which the presenter's onClickItem reads, so
     * an item's viewType is only set once the adapter has asked for its type. An item of any other
     * NearByPeopleBaseItem subclass gets PEOPLE_INFO_ITEM without its viewType being written.
     */
    @Override
    public int getItemViewType(int position) {
        NearByPeopleBaseItem item = data.get(position);
        int type = PEOPLE_INFO_ITEM;
        if (item instanceof ChangeAnonymousInfoItem) {
            item.viewType = CHANGE_ANONYMOUS;
            type = CHANGE_ANONYMOUS;
        } else if (item instanceof GrayLineItem) {
            item.viewType = GRAY_LINE_ITEM;
            type = GRAY_LINE_ITEM;
        } else if (item instanceof PeopleInfoItem) {
            item.viewType = PEOPLE_INFO_ITEM;
            type = PEOPLE_INFO_ITEM;
        }
        return type;
    }

    /**
     * PeopleInfoViewHolder calls this on each change-button click; it returns null until
     * setChangeAnonymousInfoListener has been called.
     */
    public PeopleInfoViewHolder.ChangeAnonymousInfoListener getChangeAnonymousInfoListener() {
        return mChangeAnonymousInfoListener;
    }

    public void setChangeAnonymousInfoListener(PeopleInfoViewHolder.ChangeAnonymousInfoListener changeAnonymousInfoListener) {
        this.mChangeAnonymousInfoListener = changeAnonymousInfoListener;
    }
}
