/*
 * Lists province names and highlights the row whose index equals thisPosition. Only
 * setThisPosition changes that index; a tap does not change it, so moving the highlight needs
 * setThisPosition and a refresh. Row taps reach an OnItemClickListener as an index by two paths.
 * The adapter's own onClick, attached when a row is created, reads the index from the row's tag. A
 * per-bind listener replaces it on rows bound after a listener has been set.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceHolder> implements View.OnClickListener {
    private OnItemClickListener mItemClickListener;
    private List<String> mList;
    private Context mContext;
    private static int mPosition;
    /**
     * Index of the highlighted row. It starts at 0, so the first province is highlighted until
     * setThisPosition changes it.
     */
    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public ProvinceAdapter(Context context, List<String> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public ProvinceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_province, parent, false);
        ProvinceHolder holder = new ProvinceHolder(view);
        // This listener reads the tag written in onBindViewHolder, and it is in place from the
        // row's creation.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProvinceHolder holder, final int position) {
        holder.tvProvince.setText(String.valueOf(mList.get(position)));
        holder.itemView.setTag(position); // 将 position 保存在 itemView 的 Tag 中，以便点击时进行获取

        // 选中的省份高亮显示
        if(position == getthisPosition()){
            holder.llProvince.setBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.tvProvince.setTextColor(Color.parseColor("#1AA1FB"));

        }else{
            holder.llProvince.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvProvince.setTextColor(Color.parseColor("#333333"));
        }

        // 为每个 item 设置点击事件
        if (mItemClickListener != null) {
            // Replaces the onClick set in onCreateViewHolder for this row and reports the position
            // captured at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The cast unboxes the Integer tag set in onBindViewHolder; taps made before a
            // listener is set are ignored.
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped province.
         */
        void onItemClick( int pos);
    }

    class ProvinceHolder extends RecyclerView.ViewHolder {
        TextView tvProvince;
        LinearLayout llProvince;

        public ProvinceHolder(View itemView) {
            super(itemView);
            tvProvince = (TextView) itemView.findViewById(R.id.tv_province);
            llProvince = (LinearLayout) itemView.findViewById(R.id.ll_province);
        }
    }
}
