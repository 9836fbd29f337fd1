/*
 * Holds one history row's views and fills them from a ListBean: ym goes to the time text and
 * content to the detail text. The root's margin params are kept from construction so each bind
 * adjusts only the top margin.
 */
package com.brarerio.vgmap.activitys.company.develop_history.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.develop_history.bean.DevelopHisListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class DevelopHistoryViewHolder extends SimpleViewHolder<DevelopHisListBean.ListBean> {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;

    ViewGroup.MarginLayoutParams itemLayoutParams;


    public DevelopHistoryViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<DevelopHisListBean.ListBean> adapter) {
        super(itemView, adapter);
        // Reads mLlAll after the super constructor, so that field must be bound by then; the cast
        // needs the params to be margin params.
        itemLayoutParams = (ViewGroup.MarginLayoutParams) mLlAll.getLayoutParams();
    }

    @Override
    protected void bindData(DevelopHisListBean.ListBean data) {
        super.bindData(data);
        // 第一项顶部留出间距
        if (getAdapterPosition() == 0) {
            itemLayoutParams.setMargins(0, ViewUtils.dp2px(getContext(), 10.0F), 0,
                    0);
        } else {
            // Holders are reused, so without this reset one that last showed the first row would
            // keep its 10 dp gap.
            itemLayoutParams.setMargins(0, 0, 0,
                    0);
        }

        mTvDetail.setText(data.content);
        mTvTime.setText(data.ym);
    }
}
