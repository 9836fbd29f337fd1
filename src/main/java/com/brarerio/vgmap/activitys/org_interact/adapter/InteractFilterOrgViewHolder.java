/*
 * Shows one organisation entry as its name, address and a checkbox. The checkbox is checked when
 * the entry's orgid is in the adapter's shared selection list. Each bind detaches the old
 * listener, reloads the list reference from the adapter and sets the box. It then attaches a
 * listener that updates the list and notifies the adapter.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

import java.util.List;

public class InteractFilterOrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.cb_org)
    CheckBox cbOrg;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_position)
    TextView tvOrgPosition;

    private List<String> mSelectedList;
    private SimpleRecyclerAdapter<MarkerListBean.ListBean> mAdapter;


    public InteractFilterOrgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter, List<String> selectedList) {
        super(itemView, adapter);

        mAdapter = adapter;
        mSelectedList = selectedList;
    }

    @Override
    protected void bindData(final MarkerListBean.ListBean item) {

        tvOrgName.setText(item.rbioname);
        tvOrgPosition.setText(item.rbiaddress);

        // Must come before setChecked: otherwise a recycled view would fire the previous item's
        // listener and add or remove that item's orgid.
        cbOrg.setOnCheckedChangeListener(null);

        // Reading the list from the adapter on every bind picks up a list replaced through
        // setSelectedListData. With a null adapter the constructor's list stays.
        if (mAdapter != null) {
            mSelectedList = ((InteractFilterOrgListAdapter) mAdapter).getSelectedList();
        }

        // Compared with equals, so every row with an orgid equal to a listed id shows as checked.
        if (mSelectedList.contains(item.orgid)) {
            cbOrg.setChecked(true);
        } else {
            cbOrg.setChecked(false);
        }

        cbOrg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelectedList.add(item.orgid);
                } else {
                    // Removes one matching occurrence of the id.
                    mSelectedList.remove(item.orgid);
                }

                ((InteractFilterOrgListAdapter) mAdapter).notifyCheckBoxChange(isChecked);
            }
        });

    }
}
