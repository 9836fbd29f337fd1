/*
 * Fills one organisation row with its name, address and remaining SMS count, and colours it by
 * state. The selected row uses the accent colour. Other rows whose identificationtype is "02" get
 * dark text and a visible SMS count. All remaining rows are greyed out and the count is hidden.
 * The selected index comes from the adapter when there is one, and otherwise from the constructor.
 */
package com.brarerio.vgmap.activitys.pay.smspay.adapter;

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

public class ChooseSmsOrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    private int currentPosition = 0;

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

    @BindColor(R.color.datePicker_colorPrimary)
    int smsColor;

    /**
     * currentPosition is the selected row index; with an adapter, the adapter's current index
     * replaces it on each bind.
     */
    public ChooseSmsOrgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter,int currentPosition) {
        super(itemView, adapter);
        this.currentPosition = currentPosition;
    }

    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);
        tvOrgName.setText(data.rbioname);
        tvOrgAddress.setText(data.rbiaddress);
        tvLastSmsCount.setText("当前剩余短信: "+data.orgmsgcnt+"条");
        // Reading the index here on each bind, not once at construction, lets a change made
        // through setCurrentPosition show once rows are rebound. The cast throws
        // ClassCastException if the adapter is not a ChooseSmsOrgAdapter.
        if (adapter != null) {
            currentPosition = ((ChooseSmsOrgAdapter) adapter).getCurrentPosition();
        }
        // Compared with getAdapterPosition, so with index 2 only the third row is highlighted.
        if (currentPosition == getAdapterPosition())
        {
            tvOrgName.setTextColor(selectedColor);
            tvOrgAddress.setTextColor(selectedColor);
            tvLastSmsCount.setTextColor(selectedColor);
        }else if (TextUtils.equals(data.identificationtype,"02"))
        {
            tvOrgName.setTextColor(blackColor);
            tvOrgAddress.setTextColor(darkGrayColor);
            tvLastSmsCount.setTextColor(smsColor);
            tvLastSmsCount.setVisibility(View.VISIBLE);
        }else {
            tvLastSmsCount.setVisibility(View.GONE);
            tvOrgName.setTextColor(lightGrayColor);
            tvOrgAddress.setTextColor(lightGrayColor);
        }
    }
}
