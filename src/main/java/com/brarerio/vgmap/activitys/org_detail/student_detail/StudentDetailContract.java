/*
 * Declares the pair of interfaces through which the student detail screen and its presenter talk.
 * The view side offers progress hud, toast and comment box controls, hands over the student id and
 * the typed comment text, and receives list status signals. The presenter side posts a comment and
 * exposes the list data source.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface StudentDetailContract {
    interface View extends BaseView<Presenter> {
        void showHud();

        void dismissHud();

        void toToastMessage(String str);

        void showCommentLayout();

        void hideCommentLayout();

        String getSid();

        boolean isViewFinish();

        String getEditCommentContent();//获取评论内容

        void recyclerToBottom();//recycler跳转到底部

        void onStudentCommentListNoMoreData();//学生评论没有更多数据

        void onStudentCommentListOnLoadError();//学生评论加载出错
    }

    interface Presenter extends BasePresenter {
        void addStudentDetailComment();//给学生添加评论

        BaseListLiveDataSource<StudentListBean> getStudentDetailListDataSource();//获得学生详情和评论

    }
}
