/*
 * Shows one saved search keyword as a row's text; the row layout's container is also bound for use
 * by the base holder or its callers.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgSearchHistoryViewHolder extends SimpleViewHolder<String> {

    public static final String ARG_KEYWORD="keyword";
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.rl_org_search_item)
    RelativeLayout rlOrgSearchItem;
    public OrgSearchHistoryViewHolder(View itemView,OrgSearchHistoryListAdapter adapter) {
        // Passes the adapter up to SimpleViewHolder, which keeps the link between row and list.
        super(itemView,adapter);
    }

    @Override
    protected void bindData(String data) {
        super.bindData(data);
        tvSearchContent.setText(data);
    }

}
