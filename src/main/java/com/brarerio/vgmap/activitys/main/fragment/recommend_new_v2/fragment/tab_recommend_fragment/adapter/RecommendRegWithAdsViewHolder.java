/*
 * Binds a recommend-feed row showing one large image. bindData loads a fixed image URL into that
 * view and sets a click listener that opens PhotoVideoBrowserActivity on the same single image.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendRegWithAdsViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {

    @BindView(R.id.img_big)
    ImageView imgBig;

    public RecommendRegWithAdsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(TabRecommendBean.ListBean item) {
        super.bindData(item);

        GlideUtils.displayImage(imgBig,"http://static.cdn.example/bigc/image/20190613/1_161255904798.jpg");
        // The listener is replaced on every bind, so a recycled holder does not keep a handler
        // from an earlier bind.
        imgBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-entry list, so position 0 passed to the browser is its only page;
                // the ArrayList cast below holds because the list is created as an ArrayList.
                List<String> list = new ArrayList<>();
                list.add("http://static.cdn.example/bigc/image/20190613/1_161255904798.jpg");
                Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                getContext().startActivity(intent);
            }
        });
    }
}
