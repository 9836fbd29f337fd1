/*
 * Shows one label from the user's own list and reports what the user does to the adapter's
 * callback. A tap sends the item and its current adapter position, and a long press hands over
 * this holder so that a drag can start. tvLabel is filled in by MyLabelViewHolder_ViewBinding.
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

public class MyLabelViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    private EditLabelAdapter.LabelClickCallBack callBack;
    private View itemView;

    public MyLabelViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter, EditLabelAdapter.LabelClickCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(final EditLabelBean.ListBean item) {
        // Listeners are set again on every bind so they capture the current item, and
        // getAdapterPosition is read at click time, so a moved row reports where it is now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.myLabelClick(item, getAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                callBack.longClickStartGrag(MyLabelViewHolder.this);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        super.bindData(item);
        // A null or empty name is shown as blank text.
        if (TextUtils.isEmpty(item.lname))
            tvLabel.setText("");
        else
            tvLabel.setText(item.lname);
    }
}
