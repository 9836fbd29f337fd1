/*
 * Listener through which the recommend-feed row holders report taps on dynamics, likes, shares,
 * news and sign-up entries to their host, along with image and video taps. Most methods pass the
 * tapped list item with an int position. The image method passes an ImageVideoItem list instead,
 * and the video method passes two URL strings.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;

import java.util.List;

public interface TabRecommendCallBack {

    void dynamicAttentionClick(TabRecommendBean.ListBean item, int position);

    void imageClick(List<ImageVideoItem> dataList, int position);

    void videoClick(String videoUrl,String videoPicUrl);

    void DynamicLikeClick(TabRecommendBean.ListBean item,int position);

    void DynamicAndCallShareClick(TabRecommendBean.ListBean item,int position);

    void DynamicClick(TabRecommendBean.ListBean item,int position);

    void newsClick(TabRecommendBean.ListBean item,int position);

    void signUpClick(TabRecommendBean.ListBean item,int position);

}
