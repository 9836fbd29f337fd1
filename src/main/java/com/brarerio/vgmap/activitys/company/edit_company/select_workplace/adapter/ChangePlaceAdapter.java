/*
 * Shows a list of city ids as city names, one row per id, resolving each id through the
 * LocationModelImpl singleton when the row is bound. The adapter holds the caller's list itself,
 * so the caller's later edits to it show once the adapter is notified.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.domain.location.LocationModelImpl;

import java.util.List;

public class ChangePlaceAdapter extends RecyclerView.Adapter<ChangePlaceAdapter.ViewHolder> {

    public Context context;
    /**
     * Must not be null: the constructor stores it as given and getItemCount calls size on it.
     */
    public List<String> idList; //id列表

    public ChangePlaceAdapter(Context context, List<String> idList) {
        this.context = context;
        this.idList = idList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_change_queue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name is looked up on every bind, so each row shows whatever getCityName returns for
        // its id at that moment.
        holder.tvName.setText(LocationModelImpl.getInstance().getCityName(idList.get(position)));
    }

    @Override
    public int getItemCount() {
        return idList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvName;
        private Button btnChange;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only the name view is looked up from the row layout.
            tvName = (TextView) itemView.findViewById(R.id.tv_course_name);
        }
    }
}
