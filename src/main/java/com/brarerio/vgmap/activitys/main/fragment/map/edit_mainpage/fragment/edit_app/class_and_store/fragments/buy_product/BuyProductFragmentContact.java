package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * Contract between the buy-product list screen and its presenter.
 */
public interface BuyProductFragmentContact {
    interface View extends BaseView<Presenter>{

        String getAppId();

        String getOrgId();

        void toToastMsg(String msg);

        void addLiveData(SmallBuyProductBean value);

        boolean isViewFinished();

        /**
         * Each call is expected to return the page to fetch next and advance the counter.
         */
        int getPageNo();

        /**
         * A failed request gives its page back and ends the loading state, so the next load-more
         * asks for the same page.
         */
        void onLoadFailed();
    }

    interface Presenter extends BasePresenter{


        void getBuyProductFragmentList();
    }
}
