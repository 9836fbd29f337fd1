/*
 * Contract between the student list screen and its presenter. The presenter exposes a list data
 * source and accepts the rbiid, while the view reports whether it is finishing and shows messages.
 */
package com.brarerio.vgmap.activitys.org_detail.student_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface StudentListContract {
    interface Presenter extends BasePresenter{
        BaseListLiveDataSource<StudentListBean> getListDataSource();

        void setRbiid(int rbiid);
    }
    interface View extends BaseView<Presenter>{
        boolean isViewFinished();

        void toastMsg(String message);

        void setLoadMoreFinished();
    }

}
