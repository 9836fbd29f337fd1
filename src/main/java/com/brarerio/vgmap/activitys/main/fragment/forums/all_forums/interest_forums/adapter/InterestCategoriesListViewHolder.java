/*
 * Binds one first-level category to a row. The selection flag decides both the label color and the
 * row background, and the name is shown with a trailing 论坛 removed. ButterKnife supplies the views
 * via InterestCategoriesListViewHolder_ViewBinding. The colors are resolved from the holder's
 * context on every bind rather than cached.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InterestForumBean;

public class InterestCategoriesListViewHolder extends SimpleViewHolder<InterestForumBean> {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    private int mPosition;

    /**
     * position is the value the adapter held at the moment this holder was created, stored in
     * mPosition.
     */
    public InterestCategoriesListViewHolder(View view, @Nullable SimpleRecyclerAdapter<InterestForumBean> adapter, int position) {
        super(view, adapter);
        mPosition = position;
    }

    @Override
    protected void bindData(InterestForumBean model) {
        super.bindData(model);

        // Both branches set the text color and the background together, so a recycled row never
        // keeps an earlier item's selected look.
        if (model.isSelected) {
            tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_003));
            llAll.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.weilai_color_001));
        } else {
            tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.weilai_color_005));
            llAll.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_108));
        }
        // Strips a trailing 论坛, so 音乐论坛 shows as 音乐; a null name or one without the suffix is
        // shown as is, so a recycled row never keeps its old text.
        if (model.fname != null && model.fname.endsWith("论坛")) {
            tvLeft.setText(model.fname.substring(0, model.fname.length() - 2));
        } else {
            tvLeft.setText(model.fname);
        }
    }
}
