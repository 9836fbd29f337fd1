/*
 * Pairs the grade list screen with its presenter: the view receives the list, hides its refresh
 * row, reports whether it is finishing and shows messages, while the presenter adds nothing beyond
 * BasePresenter.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade;

import com.brarerio.vgmap.activitys.special_topic.select_grade.bean.SpecialGradeBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface SpecialGradeContract {
    interface View extends BaseView<Presenter> {

        void setData(List<SpecialGradeBean.DataBean> list);

        void stopRefresh();

        boolean isViewFinish();

        void toastMsg(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
