/*
 * Contract for loading grade data asynchronously, handing a SpecialGradeBean or an error to the
 * given BaseCallback.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade.model;

import com.brarerio.vgmap.activitys.special_topic.select_grade.bean.SpecialGradeBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface SpecialGradeModel {
    void getSpecialGrade(BaseCallback<SpecialGradeBean> baseCallback);
}
