/*
 * Adapts a list to an AdapterView. getView inflates a row from the subclass's layout only when no
 * recycled view is offered, and stores the holder made for that row as the view's tag. When a row
 * is reused, getView takes the holder back from the tag. In both cases it then calls
 * bindViewHolder with the current position. A null list counts as empty.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter that inflates a row once, keeps its MyViewHolder as the row's tag and lets the
 * subclass bind it.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected Context context;

    public MyBaseAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            // getLayoutId is asked only here, for new rows, so a recycled row keeps the layout it
            // was first inflated with.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(position), parent, false);
            holder = createViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return convertView;
    }

    protected abstract int getLayoutId(int itemView);

    protected abstract MyViewHolder createViewHolder(View view, int position);

    protected abstract void bindViewHolder(MyViewHolder myViewHolder, int position);
}
