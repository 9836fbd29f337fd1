/*
 * Presenter for the student showcase list that sends two requests: a reorder built from the
 * displayed entries' sid values, and a delete by rbiid. Each request goes through a fresh
 * StudentListModelImpl with an anonymous BaseCallback. Results reach the view only while
 * isViewFinished() is false, so replies that arrive after the screen closes are dropped. The
 * constructor registers the presenter with the view, so the two are linked as soon as it is built.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.model.StudentListModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudentMienPresenter implements StudentMienContract.Presenter {


    private StudentMienContract.View mView;

    /**
     * The view must be non-null, because setPresenter is called on it right away.
     */
    public StudentMienPresenter(StudentMienContract.View view) {
        mView = view;
        mView.setPresenter(this);

    }

    @Override
    public void start() {
    }

    @Override
    public void changeStudentList(List<StudentListBean.ListBean> list, String orgid) {
        String param;
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // sid is a String, so appending "" turns a null sid into the text "null" rather than
            // throwing.
            temp.add(list.get(i).sid + "");
        }

        // the server expects the ids in reverse display order
        Collections.reverse(temp);

        // For entries shown with sid 5, 7, 9, the list [9, 7, 5] is what gets joined into the
        // single request parameter.
        param = CommonUtil.listToString(temp);
        // The success callback is empty; on failure of the reorder the view shows the error
        // message.
        new StudentListModelImpl().changeStudnetList(param, orgid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {

            }

            @Override
            public void onError(String e) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(e);
                }
            }
        });


    }

    @Override
    public void deleteStudent(String rbiid, String orgid) {
        // rbiid is passed through unchanged as a String. On success the view shows a fixed success
        // toast and then calls deleteViewShow, in that order.
        new StudentListModelImpl().deleteStudent(rbiid, orgid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {

                if (!mView.isViewFinished()) {
                    mView.toastMsg("删除成功");
                    mView.deleteViewShow();
                }
            }

            @Override
            public void onError(String e) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(e);
                }
            }
        });
    }
}
