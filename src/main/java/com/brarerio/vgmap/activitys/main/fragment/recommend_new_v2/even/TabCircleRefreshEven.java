package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even;

/**
 * 动热
 */
public class TabCircleRefreshEven {

}
