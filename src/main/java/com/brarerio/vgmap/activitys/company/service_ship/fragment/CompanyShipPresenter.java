/*
 * Presenter that sends a new order of a company's goods to the server once the user has reordered
 * them. Built with its view, it registers itself on that view; changeStoreList maps the beans to
 * their rbicdid in list order, joins them with CommonUtil.listToString and hands them with the org
 * id to the course list model.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司商品列表：拖动排序后提交新的顺序
 */
public class CompanyShipPresenter implements CompanyShipContract.Presenter {
    private CompanyShipContract.View mView;
    private CourseListModelImpl mModel;

    public CompanyShipPresenter(CompanyShipContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        mModel = new CourseListModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void changeStoreList(List<ShippingListBean.ListBean> organicationBeans, String orgis) {
        List<String> rbicdids = new ArrayList<>();
        // The order of this loop is the order sent, so the list must already be rearranged when
        // passed in.
        for (int i = 0; i < organicationBeans.size(); i++) {
            rbicdids.add(organicationBeans.get(i).rbicdid);
        }
        mModel.changeStoreList(orgis, CommonUtil.listToString(rbicdids), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {

            }

            @Override
            public void onError(String desc) {
                // The callback may come after the screen has closed, and the toast is skipped
                // then.
                if (!mView.isViewFinished()) {
                    mView.toastMsg(desc);
                }
            }
        });
    }
}
