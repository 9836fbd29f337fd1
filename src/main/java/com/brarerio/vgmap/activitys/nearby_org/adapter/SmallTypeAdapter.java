/*
 * Feeds an AdapterView with second-level category rows taken from setListData. Each row shows the
 * entry's lname and a divider coloured color_106, and the first row's text is coloured color_002.
 */
package com.brarerio.vgmap.activitys.nearby_org.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.CateV2Bean;

import java.util.ArrayList;
import java.util.List;

public class SmallTypeAdapter extends BaseAdapter {
    private List<CateV2Bean.DescBean.HobbiesBean> categoriesBeanList = new ArrayList<>();
    private int position;

    /**
     * Swaps the list reference only, so the caller must call notifyDataSetChanged. A null list
     * makes getCount throw.
     */
    public void setListData(List<CateV2Bean.DescBean.HobbiesBean> categoriesBeanList) {
        this.categoriesBeanList = categoriesBeanList;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public SmallTypeAdapter() {

    }

    @Override
    public int getCount() {
        return categoriesBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated fresh on every call, ignoring convertView, so the colour given to row
        // 0 never carries over to another row and no reset branch is needed.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_filter_smalltype, null);
        TextView tv_small_type = (TextView) view.findViewById(R.id.tv_small_type);
        View line = view.findViewById(R.id.line);
        tv_small_type.setText(categoriesBeanList.get(position).lname);
        if(position == 0){
            tv_small_type.setTextColor(parent.getContext().getResources().getColor(R.color.color_002));
        }
        line.setBackgroundColor(parent.getContext().getResources().getColor(R.color.color_106));
        return view;
    }
}
