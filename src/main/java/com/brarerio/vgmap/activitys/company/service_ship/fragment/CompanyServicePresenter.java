/*
 * Presenter that sends a new order of a company's services to the server after the list is
 * reordered. It registers itself with its view on construction, turns the reordered beans into
 * their cids in list order, joins them with CommonUtil.listToString and passes the result with the
 * org id to the course list model.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司业务列表：拖动排序后提交新的顺序
 */
public class CompanyServicePresenter implements CompanyServiceContract.Presenter {
    private CompanyServiceContract.View mView;
    private CourseListModelImpl mModel;

    public CompanyServicePresenter(CompanyServiceContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        mModel = new CourseListModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void changeCourseList(List<ClassListBean.ListBean> byPushList, String orgId) {
        List<String> cids = new ArrayList<>();
        // The model gets the ids in list order, so the caller must pass the list already in its
        // new order.
        for (int i = 0; i < byPushList.size(); i++) {
            cids.add(byPushList.get(i).cid);
        }
        mModel.changeCourseList(orgId, CommonUtil.listToString(cids), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {

            }

            @Override
            public void onError(String desc) {
                // The callback can arrive after the view has finished, so the toast is shown only
                // while the view is still alive.
                if (!mView.isViewFinished()) {
                    mView.toastMsg(desc);
                }
            }
        });
    }
}
