/*
 * Pairs the fans screen's view and presenter interfaces. The presenter reads the search text and
 * target uid from the view, and pushes back the whole list, the load-more state, toasts and
 * single-row changes. The view forwards refresh, load-more and follow clicks.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans;

import com.brarerio.vgmap.activitys.person_space.person_space_fans.bean.PersonSpaceFansBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface PersonSpaceFansContract {

    interface View extends BaseView<Presenter>{

        /**
         * 设置全新数据
         */
        void setPersonSpaceListData(List<PersonSpaceFansBean.ListBean> list);

        /**
         * 获取搜索内容
         */
        String getSearchContent();

        String getToUid();

        void setLoadMoreEnableStatus(boolean isEnable);

        void toToastMsg(String msg);

        boolean isViewFinish();

        void notifityChangeItem(int pos);
    }
    interface Presenter extends BasePresenter{

        void getPersonSpaceFansList();

        void refreshPersonSpaceFansList();

        void clickPersonFans(int position);
    }
}
