/*
 * Maps each ChangeOrgItem in the adapter's data to one of three row layouts and creates the
 * matching holder. getItemViewType picks the type from the item's class and also stores it in the
 * item's viewType field; onCreateViewHolder then inflates the layout for that type. The filter
 * listener is passed only to gray-text rows and is read when those holders are created, so
 * setFilterClickListener must be called before then.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.ChangeOrgItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.GrayTextItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.NoDataItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.OrgInfoItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.widgets.ChangeOrgFilterView;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ChangeOrgAdapter extends SimpleRecyclerAdapter<ChangeOrgItem> {

    public static final int ORG_INFO = 2;
    public static final int GRAY_TEXT = 3;
    public static final int NO_DATA = 4;
    private ChangeOrgFilterView.FilterClickListener filterClickListener;

    @Override
    public SimpleViewHolder<ChangeOrgItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<ChangeOrgItem> viewHolder = null;
        switch (viewType){
            case ORG_INFO:
                viewHolder = new OrgInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_change_org_orginfo, parent, false),this);
                break;
            case GRAY_TEXT:
                viewHolder = new GrayTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_change_org_graytext, parent, false),this,filterClickListener);
                break;
            case NO_DATA:
                // No-data rows get the RecyclerView's height as it is at creation time, and
                // NoDataViewHolder sizes itself from it.
                viewHolder = new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_change_org_no_data, parent, false),this,parent.getHeight());
                break;
        }
        return viewHolder;
    }

    public void setFilterClickListener(ChangeOrgFilterView.FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        ChangeOrgItem item = data.get(position);
        // Starts at 0, which is returned for any item that is none of the three classes; such
        // items keep their viewType field unchanged.
        int viewType = 0;
        if(item instanceof OrgInfoItem){
            viewType = ORG_INFO;
            item.viewType = viewType;
        }else if(item instanceof GrayTextItem){
            viewType = GRAY_TEXT;
            item.viewType = viewType;
        }else if(item instanceof NoDataItem){
            viewType = NO_DATA;
            item.viewType = viewType;
        }
        return viewType;
    }
}
