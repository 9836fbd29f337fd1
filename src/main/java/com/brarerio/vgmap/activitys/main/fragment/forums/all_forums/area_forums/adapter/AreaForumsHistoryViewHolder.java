/*
 * Row holder for one recent-area entry, showing its name.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.bean.AreaHistoryBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AreaForumsHistoryViewHolder extends SimpleViewHolder<AreaHistoryBean.ListBean> {


    @BindView(R.id.tv_his_detail)
    TextView tvHisDetail;


    public AreaForumsHistoryViewHolder(View itemView,@Nullable SimpleRecyclerAdapter<AreaHistoryBean.ListBean> adapter) {
        super(itemView,adapter);

    }

    @Override
    protected void bindData(AreaHistoryBean.ListBean itemData) {
        // Runs the base binding first, then sets the text. tvHisDetail is set by
        // AreaForumsHistoryViewHolder_ViewBinding, which looks it up by R.id.tv_his_detail.
        super.bindData(itemData);
        tvHisDetail.setText(itemData.name);
    }


}
