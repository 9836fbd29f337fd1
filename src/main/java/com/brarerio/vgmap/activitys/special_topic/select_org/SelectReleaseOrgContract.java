/*
 * MVP contract for the organisation picker. The View supplies the district and shows a list, an
 * empty state or a message, and reports whether it is finishing so the presenter can skip late
 * updates.
 */
package com.brarerio.vgmap.activitys.special_topic.select_org;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * - 描述:选择发布机构
 */
public interface SelectReleaseOrgContract {
    interface View extends BaseView<Presenter> {

        boolean isViewFinished();

        void toastMsg(String msg);

        void setListData(List<ChoiceOrgBean.ListBean> list);

        void setNoDataView();

        String getDistrict();
    }

    interface Presenter extends BasePresenter {

    }
}
