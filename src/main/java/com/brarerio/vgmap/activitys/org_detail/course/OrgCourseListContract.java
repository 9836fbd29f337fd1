/*
 * Pairs the course list presenter, which takes the organization id and exposes the list data
 * source the view observes, with the view, which reports whether it is finishing and shows
 * messages.
 */
package com.brarerio.vgmap.activitys.org_detail.course;

import com.brarerio.vgmap.activitys.org_detail.course.bean.OrgCourseListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface OrgCourseListContract {

    interface Presenter extends BasePresenter {
        void setRbiid(int rbiid);

        BaseListLiveDataSource<OrgCourseListBean> getListDataSource();
    }

    interface View extends BaseView<Presenter> {
        boolean isViewFinishing();

        void toastMsg(String msg);
    }
}
