/*
 * Callback contract for loading the recommendation feed: the new list takes no arguments, the old
 * list a page number. Results or error text come back through BaseCallback.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface TabRecommendModel {

    void getNewRecommendList(BaseCallback<TabRecommendBean> callback);

    void getOldRecommendList(int pageNo, BaseCallback<TabRecommendBean> callback);
}
