/*
 * Feeds an AdapterView with first-level category rows. The caller supplies the list with
 * setListData and marks one row with setPosition. getView paints the marked row with color_109 and
 * every other row with color_107, and labels each row with the entry's lname.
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

public class BigTypeAdapter extends BaseAdapter {

    private List<CateV2Bean.DescBean> categoriesBeanList = new ArrayList<>();
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setPosition is called.
     */
    private int position;

    public BigTypeAdapter() {
    }
   public void setPosition(int position) {
     this.position = position ;
   }

    /**
     * Replaces the list reference without notifying observers, so the caller must call
     * notifyDataSetChanged for the view to refresh. Passing null makes getCount throw.
     */
    public void setListData(List<CateV2Bean.DescBean> categoriesBeanList) {
        this.categoriesBeanList = categoriesBeanList;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_filter_bigtype, null);
        TextView tv_bigtype = (TextView) view.findViewById(R.id.tv_bigtype);
        if (this.position == position) {
            tv_bigtype.setBackgroundColor(parent.getContext().getResources().getColor(R.color.color_109));
        } else {
            tv_bigtype.setBackgroundColor(parent.getContext().getResources().getColor(R.color.color_107));
        }
        tv_bigtype.setText(categoriesBeanList.get(position).lname);
        return view;
    }
}
