/*
 * Pairs the view and presenter of the more-labels screen: the view adds a finishing check and
 * toast display, and the presenter adds nothing.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface LookUpMoreSpecialLabelContract {

    interface View extends BaseView<LookUpMoreSpecialLabelContract.Presenter> {

        boolean isViewFinish();

        void toToastMsg(String msg);
    }

    interface Presenter extends BasePresenter {

    }
}
