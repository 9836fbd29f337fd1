/*
 * Renders one ForumsTabItem as a tab: the name is always set, and only a selected item gets larger
 * bold text and a visible indicator.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ForumsTabViewHolder extends SimpleViewHolder<ForumsTabItem> {
    @BindView(R.id.tv_tab_name)
    TextView mTvTabName;
    @BindView(R.id.indicator)
    View mIndicator;
    @BindView(R.id.rl_tab)
    RelativeLayout mRlTab;

    public ForumsTabViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsTabItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(ForumsTabItem item) {
        mTvTabName.setText(item.name);
        // Holders are recycled, so the style must be reset first; without this, a holder that once
        // showed a selected tab would keep 17sp bold text and the indicator on an unselected one.
        reset();
        if (item.isSelected) {
            mTvTabName.setTextSize(17);
            mTvTabName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            mIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void reset() {
        // Unselected style: 15sp normal text, with the indicator removed from layout rather than
        // just hidden.
        mTvTabName.setTextSize(15);
        mTvTabName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        mIndicator.setVisibility(View.GONE);
    }
}
