/*
 * Binds a recommend-feed row with two video thumbnails and two user avatars. Each bindData call
 * loads fixed image URLs through GlideUtils and uses R.mipmap.pre_default_image as the fallback
 * for all four views. The item passed in goes only to the base class.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class RecommendVideoViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {

    @BindView(R.id.img_video_one)ImageView imgVideoOne;
    @BindView(R.id.img_video_two)ImageView imgVideoTwo;
    @BindView(R.id.img_user_logo_one)ImageView imgUserLogoOne;
    @BindView(R.id.img_user_logo_two)ImageView imgUserLogoTwo;

    public RecommendVideoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(TabRecommendBean.ListBean item) {
        super.bindData(item);
        // Both thumbnails pass identical radius arguments, so changing their corner style means
        // editing both calls together.
        GlideUtils.displayImagewithRadius(imgVideoOne,"http://static.cdn.example/bigc/image/20190613/1_161255904798.jpg",
                R.mipmap.pre_default_image,false,false,
                true,true,getContext(),5);
        GlideUtils.displayImagewithRadius(imgVideoTwo,"http://static.cdn.example/bigc/image/20190613/1_161255904798.jpg",
                R.mipmap.pre_default_image,false,false,
                true,true,getContext(),5);

        // The avatars use the plain displayImage overload with the same placeholder, so this call
        // applies no radius arguments to them.
        GlideUtils.displayImage(imgUserLogoOne,"http://static.cdn.example/bigc/image/20190708/0_152718107903.jpg",
                R.mipmap.pre_default_image);
        GlideUtils.displayImage(imgUserLogoTwo,"http://static.cdn.example/bigc/image/20190708/0_152718107903.jpg",
                R.mipmap.pre_default_image);

    }


}
