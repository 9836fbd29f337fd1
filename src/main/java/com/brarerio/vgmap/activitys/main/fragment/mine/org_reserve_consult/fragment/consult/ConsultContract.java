/*
 * Pairs the received-consultation screen with its presenter. The view supplies the org id and a
 * finishing check, and it receives result callbacks. The presenter sends reply and ignore requests
 * and owns the paged list data source.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface ConsultContract{
    interface View extends BaseView<Presenter>{
        String getOrgId();

        /**
         * Presenter callbacks return early when this is true, so they never touch a view whose
         * activity is gone.
         */
        boolean isActivityFinish();

        void toastMsg(String msg);

        void showHud();

        void disMissHud();

        void onReplySuccess();

        void onIgnoreSuccess();

        void onConsultListNoMoreData();

        void onConsultListOnLoadError();
    }

    interface Presenter extends BasePresenter{
        void onReplyConsult(String content, OrgAuditionListBean.ListBean bean);

        void onIgnoreCounsult(OrgAuditionListBean.ListBean bean);

        BaseListLiveDataSource<OrgAuditionListBean> getConsultListDataSource();
    }
}
