/*
 * Sends a new course order after the user drags courses into place. It reads each course's cid in
 * list order, joins them with CommonUtil.listToString, and sends that string together with orgId
 * through CourseListModelImpl. Success needs no feedback. A failure shows the server's text, but
 * only while the view is not finished.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表：拖动排序后提交新的顺序
 */
public class ClassListPresenter implements ClassListContract.Presenter {
    private ClassListContract.View mView;
    private CourseListModelImpl mModel;

    public ClassListPresenter(ClassListContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        mModel = new CourseListModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void changeCourseList(List<ClassListBean.ListBean> newList, String orgId) {
        // The order of the ids is the order of newList. For example, a list dragged to [B, A, C]
        // sends B's cid first, then A's, then C's.
        List<String> cids = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            cids.add(newList.get(i).cid);
        }
        // An empty list still sends a request with the string made from zero ids.
        mModel.changeCourseList(orgId, CommonUtil.listToString(cids), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {

            }

            @Override
            public void onError(String desc) {
                // A failure that arrives after the view has finished is dropped.
                if (!mView.isViewFinished()) {
                    mView.toastMsg(desc);
                }
            }
        });
    }
}
