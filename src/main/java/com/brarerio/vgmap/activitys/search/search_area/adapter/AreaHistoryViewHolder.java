/*
 * Row holder for a Tip that shows the tip's name in tvSearchContent. Its three fields are bound by
 * id through AreaHistoryViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.search.search_area.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.help.Tip;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AreaHistoryViewHolder extends SimpleViewHolder<Tip> {


    /**
     * imgJigou and rlOrgSearchItem are bound, but bindData leaves them unchanged.
     */
    @BindView(R.id.img_jigou)
    ImageView imgJigou;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.rl_org_search_item)
    RelativeLayout rlOrgSearchItem;
    public AreaHistoryViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<Tip> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(Tip data) {
        // The base class handles the item first; this override adds only the name text.
        super.bindData(data);

        tvSearchContent.setText(data.getName());

    }
}
