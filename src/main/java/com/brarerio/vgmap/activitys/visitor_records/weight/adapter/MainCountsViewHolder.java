/*
 * Shows one market row with its name and visitor count. Position 0 gets a zero height in the
 * params of its outer layout, and the final row swaps its bottom divider for a grey block. The
 * name turns blue when the row matches the selection passed in at creation. A click on the title
 * area reports the bound bean and the current adapter position to the callback.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

public class MainCountsViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean> {
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_info_count)
    TextView tvInfoCount;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.rel_info_title)
    RelativeLayout relInfoTitle;
    @BindView(R.id.view_grey)
    View viewGrey;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.color_001)
    int blueColor;

    private MainCountsAdapter.mainCountsCallBack callBack;

    /**
     * This is the params object that llAll holds, so bindData edits its height in place.
     */
    ViewGroup.LayoutParams layoutParams;
    private int mSelectPosition, lastPosition;
    private NewConcrenMarketListBeans.ListBean mData;

    public MainCountsViewHolder(View itemView, @Nullable final SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> adapter, int selectPosition, final MainCountsAdapter.mainCountsCallBack mainCountsCallBack) {
        super(itemView, adapter);
        callBack = mainCountsCallBack;
        layoutParams = llAll.getLayoutParams();
        mSelectPosition = selectPosition;
        // With 6 items at creation, lastPosition is 5, and an empty adapter gives -1.
        lastPosition = adapter.getItemCount() - 1;

        relInfoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the constructor parameter directly; the callBack field holds the same
                // reference.
                mainCountsCallBack.mainCountClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(NewConcrenMarketListBeans.ListBean data) {
        super.bindData(data);
        mData = data;
        // This list never shows the extra label.
        tvLast.setVisibility(View.GONE);

        // The row at position 0 gets height 0 and every other row gets WRAP_CONTENT. The height is
        // set again on every bind because holders are recycled across positions.
        if (getAdapterPosition() == 0) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (getAdapterPosition() == lastPosition) {
            viewBottom.setVisibility(View.GONE);
            viewGrey.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
            viewGrey.setVisibility(View.GONE);
        }
        // Only the name changes colour on selection; the count is black either way.
        if (mSelectPosition == getAdapterPosition()) {
            tvOrgname.setTextColor(blueColor);
            tvInfoCount.setTextColor(blackColor);
        } else {
            tvOrgname.setTextColor(blackColor);
            tvInfoCount.setTextColor(blackColor);
        }

        tvOrgname.setText(data.rbioname);
        tvInfoCount.setText(String.valueOf(data.orgviscnt));

    }
}
