/*
 * Pairs the student-list screen with its presenter: the view offers toast, progress-dialog and
 * lifecycle hooks plus a post-delete hook, and the presenter takes list reorders and deletions
 * keyed by organization id.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface StudentMienContract {
    interface Presenter extends BasePresenter {
       /**
        * The activity passes the whole current list after each drag step and again on back.
        */
       void changeStudentList(List<StudentListBean.ListBean> list,String orgids);//改变列表
        void deleteStudent(String sid,String orgids);//删除
    }

    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);//提示
        void showHud();//弹框
        void dismissHud();//隐藏弹框
        boolean isViewFinished();//页面是否结束
        void deleteViewShow();
    }
}
