/*
 * Shows the chosen cities as tags, turning each stored city id into a name through the
 * LocationModelImpl singleton, with a delete icon on each tag. The adapter itself handles icon
 * taps. It forwards the tapped view and the row position, read from the icon's tag, to an
 * OnCityNameItemClickListener. Removing the entry and refreshing the rows are left to that
 * listener.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.domain.location.LocationModelImpl;

import java.util.ArrayList;
import java.util.List;

public class CityNameAdapter extends RecyclerView.Adapter<CityNameAdapter.CityNameHolder> implements View.OnClickListener{
    Context context;
    List<String> cityNames;
    private OnCityNameItemClickListener mItemClickListener;

    public CityNameAdapter(Context context, List<String> list) {
        this.context = context;
        cityNames = list;
        // A null list becomes an empty one, so the adapter then shows zero rows.
        if (cityNames == null) {
            cityNames = new ArrayList<>();
        }
    }

    @Override
    public CityNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_name, parent, false);
        return new CityNameHolder(view);
    }

    @Override
    public void onBindViewHolder(final CityNameHolder holder, final int position) {
        holder.tvCityTag.setText(LocationModelImpl.getInstance().getCityName(cityNames.get(position)));
        // The position is stored on the icon at each bind, so it is current only after a rebind.
        // For example, after index 0 is removed from ["a","b"] without notifying, the remaining
        // icon still reports 1.
        holder.imgDelete.setTag(position);
    }

    @Override
    public int getItemCount() {
        return cityNames.size();
    }

    public void setCityNameItemClickListener(OnCityNameItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Taps made before a listener is set are dropped. The cast unboxes the Integer stored
            // in onBindViewHolder.
            mItemClickListener.onCityNameItemClick(v, (int) v.getTag());
        }
    }

    public interface OnCityNameItemClickListener {
        void onCityNameItemClick(View v, int pos);
    }

    class CityNameHolder extends RecyclerView.ViewHolder {
        ImageView imgDelete;
        TextView tvCityTag;

        public CityNameHolder(View itemView) {
            super(itemView);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_city_delete);
            tvCityTag = (TextView) itemView.findViewById(R.id.tv_city_tag);
            // The listener is attached once per holder, when the holder is created, rather than on
            // each bind.
            imgDelete.setOnClickListener(CityNameAdapter.this);
        }
    }
}
