/*
 * Pairs the activity and presenter: the view reports whether it is finishing and receives data,
 * errors or an empty state, and the presenter loads the dynamic image and video data for an rbiid.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.DynamicImageVideoBean;

public interface OrgImageAndVideoTrendContract {

    interface View extends BaseView<Presenter>{

        boolean isViewFinished();

        void toastMsg(String errmsg);

        void setDynamicData(DynamicImageVideoBean body);

        void setBeanNullView();
    }

    interface Presenter extends BasePresenter{

        void getUserDynamicBean(String rbiid);

    }

}
