/*
 * Row view for a selectable organization. It fills in the name and address, hides the SMS count
 * view, and colours the text by whether the row is the adapter's selected position. For rows that
 * are not selected, the colour follows the item's identificationtype. Views and colour ints are
 * injected by ChoosePayOrgViewHolder_ViewBinding before bindData runs.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class ChoosePayOrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_last_sms_count)
    TextView tvLastSmsCount;

    @BindColor(R.color.colorAccent)
    int selectedColor;
    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_102)
    int darkGrayColor;
    @BindColor(R.color.color_103)
    int lightGrayColor;

    /**
     * Selected position taken at construction; it is overwritten from the adapter on each bind
     * whenever an adapter is attached.
     */
    private int currentPosition;

    public ChoosePayOrgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter, int currentPosition) {
        super(itemView, adapter);
        this.currentPosition = currentPosition;
    }

    @Override
    protected void bindData(MarkerListBean.ListBean t) {
        tvLastSmsCount.setVisibility(View.GONE);

        tvOrgName.setText(t.rbioname);
        tvOrgAddress.setText(t.rbiaddress);
        // Reading the position here keeps a row in step after setCurrentPosition followed by a
        // rebind. The cast assumes the adapter is a ChoosePayOrgAdapter.
        if (adapter != null) {
            currentPosition = ((ChoosePayOrgAdapter) adapter).getCurrentPosition();
        }
        // Example: with position 2 selected, only the row at adapter position 2 gets the accent
        // colour, and every other row falls through to the identificationtype check.
        if (currentPosition == getAdapterPosition()) {
            tvOrgName.setTextColor(selectedColor);
            tvOrgAddress.setTextColor(selectedColor);
        } else {
            // TextUtils.equals accepts a null identificationtype, which lands in the light gray
            // branch.
            if (TextUtils.equals(t.identificationtype, "02")) {
                tvOrgName.setTextColor(blackColor);
                tvOrgAddress.setTextColor(darkGrayColor);
            } else {
                tvOrgName.setTextColor(lightGrayColor);
                tvOrgAddress.setTextColor(lightGrayColor);
            }
        }
    }
}
