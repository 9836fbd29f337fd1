/*
 * Declares the contract between the organisation picker screen and its presenter: the presenter
 * loads the list, and the view supplies search text and shows results, toasts and state pages.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ChoiceOrgContact {
    interface Presenter extends BasePresenter{
        void getChoiceOrgList();
    }

    interface View extends BaseView<Presenter> {
        String getRbioname();

        boolean isViewFinished();

        void setChoiceOrgLiveData(ChoiceOrgBean value);

        void toastMsg(String msg);

        void setStatePager(int layoutRes);

        void removeStatePager();

        void finishRefresh();
    }
}
