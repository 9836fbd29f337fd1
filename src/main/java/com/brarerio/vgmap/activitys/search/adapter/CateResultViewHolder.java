/*
 * Shows one category's name and its result count in a list row.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.search.bean.CateResultBean;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CateResultViewHolder extends SimpleViewHolder<CateResultBean.ListBean> {
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_result_num)
    TextView tvResultNum;
    public CateResultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(CateResultBean.ListBean data) {
        super.bindData(data);
        tvCate.setText(data.catename);
        // The count goes through String.valueOf because setText with a plain int would be read as
        // a string resource id.
        tvResultNum.setText(String.valueOf(data.cnt));
    }
}
