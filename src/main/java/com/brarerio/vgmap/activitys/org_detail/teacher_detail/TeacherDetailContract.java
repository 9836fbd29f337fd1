/*
 * Declares the view and presenter pair for the teacher detail screen. The activity implements
 * View, exposing the teacher id, typed comment text and UI hooks, while the presenter supplies the
 * list data source and the comment actions.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface TeacherDetailContract {
    interface View extends BaseView<Presenter>{

        String getRteaid();

        String getEditCommentContent();

        boolean isViewFinish();

        void onTeacherCommentListNoMoreData();

        void onTeacherCommentListOnLoadError();

        void showCommentLayout();

        void hideCommentLayout();

        void toToastMessage(String message);

        void showHud();

        void dismissHud();

        void recyclerToBottom();

        boolean getFromIndexFlg();
    }

    interface Presenter extends BasePresenter{
        /**
         * The activity observes this source's LiveData, and its isFirstPage decides whether the
         * list is rebuilt.
         */
        BaseListLiveDataSource<TeacherDetailListBean> getListLiveDataSource();

        void addTeacherDetailComment();

        void deleteComment(String coid);

        String getFirstDesc(String picviddesc);
    }

}
