/*
 * Declares the asynchronous contract for loading one page of the student list at a position, with
 * the result reported through a callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean.TabStudentBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface TabStudentModel {

    void getRecommendTabStudentList(String nowlat, String nowlng, int pageNo, BaseCallback<TabStudentBean> baseCallback);
}
