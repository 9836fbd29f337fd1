/*
 * Declares a view/presenter pair: the view reports whether it has finished and shows toast
 * messages, and the presenter adds nothing to BasePresenter.
 */
package com.brarerio.vgmap.activitys.special_topic.select_org.search;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface SelectOrgSelectContract {

    interface View extends BaseView<SelectOrgSelectContract.Presenter> {
        boolean isViewFinished();

        void showToast(String msg);
    }

    interface Presenter extends BasePresenter {

    }

}
