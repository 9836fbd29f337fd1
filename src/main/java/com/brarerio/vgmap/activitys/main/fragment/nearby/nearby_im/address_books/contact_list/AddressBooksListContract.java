/*
 * Pairs the contact-list view with its presenter: the presenter owns the list and the paged data
 * source, and drives the view only through these callbacks for redraws, load-more state, the empty
 * hint, the loading layout and messages.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.contact_list;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.bean.AddressBooksListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

/**
 * @desc  通讯录
 */

public interface AddressBooksListContract {

    interface View extends BaseView<Presenter>{

        void notifyAdapterDataChange(int position);

        void refreshLayoutEnableLoadMore(boolean enable);

        void refreshLayoutFinishLoadMore();

        void setNoDataViewVisibility(int visibility);

        void setRlRefreshVisibility(int visibility);

        /**
         * Asynchronous presenter callbacks check this first and skip every view update once the
         * screen is finishing.
         */
        boolean isActivityFinish();

        void toastMsg(String msg);
    }

    interface Presenter extends BasePresenter{

        /**
         * Must be set before the first request, because the data source reads the type when it
         * builds the request URL.
         */
        void setType(int type);

        BaseListLiveDataSource<AddressBooksListBean> getListDataSource();

        List<AddressBooksListBean.Item> getList();

        void showInfo(AddressBooksListBean bean);

        void onClickItem(AddressBooksListBean.Item item,int adapterPosition);
    }
}
