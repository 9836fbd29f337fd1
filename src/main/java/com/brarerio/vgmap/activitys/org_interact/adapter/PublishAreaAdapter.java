/*
 * Shows area names in a BaseAdapter selection list, one list_item_selection row per entry of
 * areaList, with each entry's aname as the row text.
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

public class PublishAreaAdapter extends BaseAdapter {
    private List<PublishLocationBean.AidlistBean> areaList;
    private Context context;
    private int position;
    public PublishAreaAdapter(List<PublishLocationBean.AidlistBean> areaList, Context context) {
        this.areaList = areaList;
        this.context = context;
        this.position = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return areaList == null ? 0 : areaList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the area bean; callers read the bean from their
        // own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, with its holder stored as the view's tag.
        View view = View.inflate(context, R.layout.list_item_selection, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        viewHolder.textView.setText(areaList.get(position).aname);
        return view;
    }

    public void setPosition(int position) {
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    /**
     * Looks up the row's txt text view and img_selected image; getView writes only the text.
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
