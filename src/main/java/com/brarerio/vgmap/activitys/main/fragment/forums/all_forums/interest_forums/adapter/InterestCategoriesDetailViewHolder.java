/*
 * Binds one second-level category to a row label. The first adapter position always reads 全部;
 * every other row shows the name with a trailing 论坛 removed. The text color follows the selection
 * flag. ButterKnife fills the view and the colors through
 * InterestCategoriesDetailViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InterestForumBean;

/**
 * 兴趣论坛二级分类viewholder
 */
public class InterestCategoriesDetailViewHolder extends SimpleViewHolder<InterestForumBean.DescBean> {
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.colorAccent)
    int blueColor;

    public InterestCategoriesDetailViewHolder(View view, @Nullable SimpleRecyclerAdapter<InterestForumBean.DescBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(InterestForumBean.DescBean desc) {
        super.bindData(desc);
        // Position 0 ignores fname entirely. On other rows 读书论坛 becomes 读书, and a null name or one
        // without the suffix is set unchanged.
        if (getAdapterPosition() == 0) {
            tvDetail.setText("全部");
        } else if (desc.fname != null && desc.fname.endsWith("论坛")) {
            tvDetail.setText(desc.fname.substring(0, desc.fname.length() - 2));
        } else {
            tvDetail.setText(desc.fname);
        }
        // Both branches set a color, so a recycled row never keeps the previous item's highlight.
        if (desc.isSelected) {
            tvDetail.setTextColor(blueColor);
        } else {
            tvDetail.setTextColor(blackColor);
        }
    }
}
