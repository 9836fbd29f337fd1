/*
 * Implementation of SpecialGradeModel whose getSpecialGrade body is empty, so it returns at once
 * and never calls the callback.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade.model;

import com.brarerio.vgmap.activitys.special_topic.select_grade.bean.SpecialGradeBean;
import com.brarerio.vgmap.base.BaseCallback;

public class SpecialGradeModelImpl implements SpecialGradeModel {
    @Override
    public void getSpecialGrade(BaseCallback<SpecialGradeBean> callback) {
    }
}
