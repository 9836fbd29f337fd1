/*
 * Shows one suggested label's name and, on a tap, passes the bound item and the holder's current
 * adapter position to the callback given at construction.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * Row for a suggested label under the more-labels title; tap reports it with its position.
 */
public class MoreLabelViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    private EditLabelAdapter.LabelClickCallBack callBack;
    /**
     * This holder's own reference to the row view, used to attach the tap listener.
     */
    private View itemView;

    public MoreLabelViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter, EditLabelAdapter.LabelClickCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(final EditLabelBean.ListBean item) {
        // The listener is replaced on each bind, and getAdapterPosition is read at tap time, so
        // the position stays right after items move. It is -1 when the row is no longer in the
        // adapter.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.moreLabelClick(item, getAdapterPosition());
            }
        });
        super.bindData(item);
        // A null or empty lname shows blank text, which also clears any name left from a recycled
        // row.
        if (TextUtils.isEmpty(item.lname))
            tvLabel.setText("");
        else
            tvLabel.setText(item.lname);
    }
}
