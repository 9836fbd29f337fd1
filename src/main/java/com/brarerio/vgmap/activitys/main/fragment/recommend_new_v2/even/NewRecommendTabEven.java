/*
 * Event whose flag tells TabCourseFragment whether to auto-refresh after scrolling to the top.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even;

public class NewRecommendTabEven {

    public boolean refreshFlag;

    public NewRecommendTabEven(boolean refreshFlag){

        this.refreshFlag = refreshFlag;
    }
}
