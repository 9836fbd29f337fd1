/*
 * Pairs the teacher-list view and presenter. The view offers load-more control, a finishing check
 * and the organization id. The presenter offers the paged list source.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list;

import com.brarerio.vgmap.activitys.org_detail.teacher_list.bean.OrgTeacherListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface TeacherListContract {

    interface View extends BaseView<Presenter> {
        void refreshLayoutFinishLoadMore();
        void refreshLayoutEnableLoadMore(boolean enable);
        boolean isViewFinished();
        /**
         * Organization id as a request parameter; empty when none was supplied.
         */
        String getRbiid();
    }
    interface Presenter extends BasePresenter {
        BaseListLiveDataSource<OrgTeacherListBean> getListDataSource();
    }
}
