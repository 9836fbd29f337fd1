/*
 * Shows city names in a BaseAdapter selection list, one list_item_selection row per entry of
 * cityList, each labelled with the entry's sname from the nested city beans of
 * PublishLocationBean.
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

public class PublishCityAdapter extends BaseAdapter{
    private List<PublishLocationBean.AidlistBean.ProlistBean.CitlistBean> cityList;
        private Context context;
        int position;
        public PublishCityAdapter(List<PublishLocationBean.AidlistBean.ProlistBean.CitlistBean> cityList, Context context) {
            this.cityList = cityList;
            this.context = context;
          this.position = position;
        }
        @Override
        public int getCount() {
            // A null city list yields zero rows instead of failing.
            return cityList == null ? 0 : cityList.size();
        }

        @Override
        public Object getItem(int position) {
            // Gives back the position, not the city bean, so callers index cityList themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new row and tags it with a new holder; position must be within
            // cityList.
            View view = View.inflate(context, R.layout.list_item_selection, null);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            viewHolder.textView.setText(cityList.get(position).sname);
            return view;
        }


        /**
         * Holds the txt and img_selected views of a list_item_selection row; only the text is
         * filled here.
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
