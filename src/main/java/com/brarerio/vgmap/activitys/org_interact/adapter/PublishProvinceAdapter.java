/*
 * Shows a list of province entries from PublishLocationBean in an AdapterView, one row per entry.
 * Each row is a new list_item_selection layout whose text view shows the entry's sname. A
 * ViewHolder finds the row's views and is stored as the row's tag.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.PublishLocationBean;

import java.util.List;

public class PublishProvinceAdapter extends BaseAdapter {

    private Context context;
    private List<PublishLocationBean.AidlistBean.ProlistBean> entityList;
    private int position;

    public PublishProvinceAdapter(List<PublishLocationBean.AidlistBean.ProlistBean> entityList,
                                  Context context) {
        this.entityList = entityList;
        this.context = context;
        position = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for zero rows and getView is never reached
        // with it.
        return entityList == null ? 0 : entityList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and builds its holder; the tag only keeps that holder
        // attached to the row.
        View view = View.inflate(context, R.layout.list_item_selection, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        // Position must be below getCount, since the list is indexed directly.
        holder.textView.setText(entityList.get(position).sname);
        return view;
    }

    public void setPosition(int position) {
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Finds the text and selection image views once per row; img_selected is located but not
     * changed by this adapter.
     */
    static class ViewHolder {

        private TextView textView;
        private ImageView img_selected;


        public ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.txt);
            img_selected = (ImageView) view.findViewById(R.id.img_selected);
        }
    }
}
