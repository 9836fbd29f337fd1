/*
 * Shows the forum picker row. When no forum is chosen it shows a placeholder prompt in a gray
 * outlined style; otherwise it shows the chosen forum's name in bold on a light blue background.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.SelectForumsItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SelectForumsViewHolder extends SimpleViewHolder<PostPublishItem> {

    @BindView(R.id.tv_select_forums)
    TextView tvSelectForums;
    @BindView(R.id.rl_select_forums)
    RelativeLayout mRlSelectForums;

    public SelectForumsViewHolder(View v, @Nullable SimpleRecyclerAdapter<PostPublishItem> adapter) {
        super(v, adapter);
    }

    @Override
    protected void bindData(PostPublishItem item) {
        SelectForumsItem selectForumsItem = (SelectForumsItem) item;
        // The prompt is shown only when both forumsId and areaId are empty. With either one set,
        // forumsName is displayed, even if it is empty.
        if(TextUtils.isEmpty(selectForumsItem.forumsId)
                && TextUtils.isEmpty(selectForumsItem.areaId)) {
            tvSelectForums.setBackgroundResource(R.drawable.bg_radius_10_gray_stroke);
            tvSelectForums.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
            tvSelectForums.setText("选择一个论坛");
        }else {
            tvSelectForums.setBackgroundResource(R.drawable.bg_radius_10_light_blue);
            // Typeface and background are set in both branches, so a recycled row does not keep
            // the other state's style.
            tvSelectForums.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            tvSelectForums.setText(selectForumsItem.forumsName);
        }
    }
}
