/*
 * Lists the cities of one province and marks each as chosen or not by checking its sid against a
 * list of selected ids. A chosen row shows the added view and an unchosen row shows the add view.
 * Tapping either view reports the row's sid and which view was tapped to one
 * OnCityItemClickListener. Changing the selected list and refreshing the rows are left to that
 * listener.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.PlaceBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> implements View.OnClickListener {
    private OnCityItemClickListener mItemClickListener;
    private List<PlaceBean.CityBean> mList;
    /**
     * Ids of the cities already chosen. A null argument becomes an empty list, so the lookup in
     * onBindViewHolder never meets null.
     */
    private List<String> mSlectCitys;


    public CityAdapter(List<String> slectCitys, List<PlaceBean.CityBean> list) {
        mList = list;
        mSlectCitys = slectCitys;
        if (mSlectCitys == null) {
            mSlectCitys = new ArrayList<>();
        }
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_city, parent, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(CityHolder holder, final int position) {
        final List<PlaceBean.CityBean> cities = mList;

        holder.tvCity.setText(String.valueOf(cities.get(position).sname));

        // indexOf compares with equals, so a row counts as chosen when an equal sid string is in
        // the list; for example, selected ["101"] and a row sid of "101" show the added view and
        // hide the add view.
        if (mSlectCitys.indexOf(cities.get(position).sid) != -1) {
            holder.tvAddedCity.setVisibility(View.VISIBLE);
            holder.tvAddCity.setVisibility(View.GONE);
        } else {
            holder.tvAddedCity.setVisibility(View.GONE);
            holder.tvAddCity.setVisibility(View.VISIBLE);
        }

        //点击添加
        holder.tvAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so the reported sid is the one this
                // row showed when it was last bound.
                mItemClickListener.onCityItemClick(ViewName.ADD, cities.get(position).sid);
            }
        });

        //点击移除
        holder.tvAddedCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onCityItemClick(ViewName.ADDED, cities.get(position).sid);
            }
        });
    }

    public void setCityItemClickListener(OnCityItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onClick(View view) {
        if (mItemClickListener != null) {
            switch (view.getId()) {
                default:
                    break;
            }
        }
    }

    /**
     * Tells the listener which row view was tapped: ADD for the add view and ADDED for the added
     * view.
     */
    public enum ViewName {
        ADDED, ADD;
    }

    class CityHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        TextView tvAddCity;
        TextView tvAddedCity;

        public CityHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city);
            tvAddedCity = (TextView) itemView.findViewById(R.id.tv_addedcity);
            tvAddCity = (TextView) itemView.findViewById(R.id.tv_addcity);
            itemView.setOnClickListener(CityAdapter.this);
            tvAddCity.setOnClickListener(CityAdapter.this);
        }
    }

    /**
     * Receives the tapped view kind and the city's sid.
     */
    public interface OnCityItemClickListener {
        void onCityItemClick(ViewName view, String id);

    }
}
