/*
 * Pairs the follow screen's view with its presenter. The presenter fetches org counts and turns
 * red-hint counters into a visibility, and the view shows the results.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.bean.RedHintBean;

public interface ConcrenV3Contract {
    interface View extends BaseView<Presenter> {
        void showMsg(String msg);

        boolean isViewFinished();

        void setOrgNum(ConcernOrgNumBean bean);

        void setOrgIdentityOrgNum(ConcernOrgNumBean bean);

        /**
         * Takes a View visibility constant for the left tab's red dot.
         */
        void setRedHintVisiblity(int visible);
    }

    interface Presenter extends BasePresenter {
        /**
         * State 0 answers through setOrgNum; any other value answers through setOrgIdentityOrgNum.
         */
        void requestOrgNum(int state);

        void onReceviceRedHintChange(RedHintBean.MapBean map);
    }
}
