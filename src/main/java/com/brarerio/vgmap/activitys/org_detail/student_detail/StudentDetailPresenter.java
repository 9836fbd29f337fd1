/*
 * Presenter for the student detail screen. start builds a non-cached list data source that
 * requests one student's detail and comments by sid. It forwards that source's no-more-data and
 * error signals to the view unless the view has finished. Posting a comment sends the typed text
 * through the model and, on success, refreshes that same data source and scrolls the list down.
 * start must run before getStudentDetailListDataSource, which otherwise returns null.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.org_detail.student_detail.model.StudentDetailActivityModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class StudentDetailPresenter implements StudentDetailContract.Presenter {
    private StudentDetailContract.View mView;

    private BaseListLiveDataSource<StudentListBean> studentDetailListDataSource;

    public StudentDetailPresenter(StudentDetailContract.View mView) {
        this.mView = mView;
        // Registers itself with the view, so the view can call back into this presenter as soon as
        // construction ends.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        studentDetailListDataSource = new BaseListLiveDataSource<StudentListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appletGetRbistudentBySid";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // sid is always sent, and uid is added only for a logged-in user, so a guest's
                // request carries just sid.
                Map<String,String> map = new HashMap<>();
                map.put("sid",mView.getSid());
                if(UserRepository.getInstance().userIsLogin()){
                    map.put("uid", UserRepository.getInstance().getUid());
                }
                return map;
            }
        };

        studentDetailListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Both callbacks return early once the view reports it has finished, so no view
                // method runs on a closed screen.
                if (mView.isViewFinish()) {
                    return;
                }

                mView.onStudentCommentListNoMoreData();
            }

            @Override
            public void onLoadError(String error) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.onStudentCommentListOnLoadError();
            }
        });
    }

    @Override
    public BaseListLiveDataSource<StudentListBean> getStudentDetailListDataSource() {
        return studentDetailListDataSource;
    }

    @Override
    public void addStudentDetailComment() {
        // The hud shown here is dismissed in both callbacks, on success and on error.
        mView.showHud();
        new StudentDetailActivityModelImp().addTeacherDetailComment(
                mView.getSid(),
                UserRepository.getInstance().getUid(),
                mView.getEditCommentContent(),
                "00",
                new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        // The refresh starts before the comment box closes and the list scrolls to
                        // the bottom. The posted comment is not inserted locally; it can only
                        // appear through the reloaded list.
                        studentDetailListDataSource.onPullToRefresh();//刷新评论列表
                        mView.dismissHud();
                        mView.toToastMessage("评论成功！");
                        mView.hideCommentLayout();
                        mView.recyclerToBottom();
                    }

                    @Override
                    public void onError(String error) {
                        mView.dismissHud();
                        mView.toToastMessage(error);
                    }
                });
    }
}
