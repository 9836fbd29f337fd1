/*
 * Draws one picker row. The row whose adapter position equals the selected position gets blue
 * text, and other rows get dark names and grey counts. Row 0 shows allfans in its own label
 * format, and every other row shows concerncnt + hbfanscnt. The grey divider view shows only on
 * the last row.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fans_selected;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

public class FansOrgViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean> {
    @BindView(R.id.org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_fans_sum)
    TextView tvFansSum;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.view_grey)
    View viewGrey;
    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.color_100)
    int darkColor;
    @BindColor(R.color.color_110)
    int greyColor;

    private int mSelectPosition;
    private int lastPosition;
    public FansOrgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> adapter, int position) {
        super(itemView, adapter);
        // The selected position is fixed when the holder is created, not re-read on each bind.
        mSelectPosition = position;
        // The last index is taken once from the adapter's item count at construction. For example,
        // 5 items give 4.
        lastPosition = adapter.getItemCount()-1;
    }

    @Override
    protected void bindData(NewConcrenMarketListBeans.ListBean data) {
        super.bindData(data);
        if (mSelectPosition == getAdapterPosition()) {
            tvFansSum.setTextColor(blueColor);
            tvOrgName.setTextColor(blueColor);
        } else {
            tvFansSum.setTextColor(greyColor);
            tvOrgName.setTextColor(darkColor);
        }
        // A null or empty name sets the text to empty, so a recycled row does not keep the
        // previous name.
        if(!TextUtils.isEmpty(data.rbioname)){
            tvOrgName.setText(data.rbioname);
        }else{
            tvOrgName.setText("");
        }
        // The total row reads allfans, not the per-organisation sum.
        if(getAdapterPosition()==0){
            tvFansSum.setText("共"+String.valueOf(data.allfans)+"粉丝");
        }else{
            int fansSum = data.concerncnt + data.hbfanscnt;
            // A sum of zero or below shows the fixed 0 label. For example, concerncnt 3 and
            // hbfanscnt 2 show 5.
            if(fansSum>0){
                tvFansSum.setText((data.concerncnt + data.hbfanscnt)+"粉丝");
            }else{
                tvFansSum.setText("0粉丝");
            }
        }
        // Shows the grey divider only after the last row.
        if(getAdapterPosition()==lastPosition){
            viewGrey.setVisibility(View.VISIBLE);
        }else{
            viewGrey.setVisibility(View.GONE);
        }
    }
}
