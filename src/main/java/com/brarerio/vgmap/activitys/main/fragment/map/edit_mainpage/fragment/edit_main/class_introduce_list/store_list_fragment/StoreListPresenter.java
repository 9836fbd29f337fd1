/*
 * Sends a new product order after the user drags products into place. It reads each product's
 * rbicdid in adapter order, joins them with CommonUtil.listToString, and sends that string with
 * orgid through CourseListModelImpl. Success is silent. A failure is shown as a toast only while
 * the view has not finished.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.course_list.CourseListModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：拖动排序后提交新的顺序
 */
public class StoreListPresenter implements StoreListContract.Presenter {
    private StoreListContract.View mView;
    private CourseListModelImpl mModel;

    public StoreListPresenter(StoreListContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        mModel = new CourseListModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void changeStoreList(List<ShippingListBean.ListBean> mAdapterList, String orgid) {
        // ids follows mAdapterList's order. For example, products dragged to [Y, X] send Y's
        // rbicdid before X's.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mAdapterList.size(); i++) {
            ids.add(mAdapterList.get(i).rbicdid);
        }
        // Nothing is checked before sending, so an empty adapter list also produces a request.
        mModel.changeStoreList(orgid, CommonUtil.listToString(ids), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {

            }

            @Override
            public void onError(String desc) {
                // The view check keeps a late error from showing a toast on a finished screen.
                if (!mView.isViewFinished()) {
                    mView.toastMsg(desc);
                }
            }
        });
    }
}
