/*
 * Shows one interest tag per row. The single TextView comes from the generated binding, and each
 * bind converts the stored category code into a display name.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;

public class InterestTagViewHolder extends SimpleViewHolder<String> {
    @BindView(R.id.tv_interest_tag)
    TextView tvInterestTag;

    public InterestTagViewHolder(View view, @Nullable SimpleRecyclerAdapter<String> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(String s) {
        // The item string is a category code, not display text; CategoryUtil.getCategoryName maps
        // it to the name that is shown.
        tvInterestTag.setText(CategoryUtil.getCategoryName(s));
    }
}
