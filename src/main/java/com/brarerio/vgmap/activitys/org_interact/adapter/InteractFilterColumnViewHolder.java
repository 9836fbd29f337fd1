/*
 * Shows one column entry as a labelled checkbox. The checked state mirrors whether the entry's
 * column value is in the adapter's shared selection list. On bind it detaches the old change
 * listener, refreshes the list reference from the adapter and sets the box. It then attaches a
 * listener that adds or removes the value and notifies the adapter.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InteractColumnBean;

import java.util.List;

public class InteractFilterColumnViewHolder extends SimpleViewHolder<InteractColumnBean.ListBean> {

    @BindView(R.id.cb_column)
    CheckBox cbColumn;


    private List<String> mSelectedList;
    private SimpleRecyclerAdapter<InteractColumnBean.ListBean> mAdapter;


    public InteractFilterColumnViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<InteractColumnBean.ListBean> adapter, List<String> selectedList) {
        super(itemView, adapter);

        mAdapter = adapter;
        mSelectedList = selectedList;
    }

    @Override
    protected void bindData(final InteractColumnBean.ListBean item) {

        cbColumn.setText(item.columnname);

        // Detaching first stops setChecked below from firing the listener left from the previous
        // item, which would edit the selection for the wrong entry on a recycled view.
        cbColumn.setOnCheckedChangeListener(null);

        // With a null adapter, the list given to the constructor is kept.
        if (mAdapter != null) {
            mSelectedList = ((InteractFilterColumnListAdapter) mAdapter).getSelectedList();
        }

        // Membership uses equals on the column value: a list holding "03" checks every row whose
        // column is "03".
        if (mSelectedList.contains(item.column)) {
            cbColumn.setChecked(true);
        } else {
            cbColumn.setChecked(false);
        }

        cbColumn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelectedList.add(item.column);
                } else {
                    // remove drops a single occurrence of the value.
                    mSelectedList.remove(item.column);
                }

                ((InteractFilterColumnListAdapter) mAdapter).notifyCheckBoxChange(isChecked);
            }
        });

    }
}
