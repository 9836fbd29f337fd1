/*
 * Sets out the two-way link between the circle list screen and its presenter. The presenter loads
 * pages of posts and sends likes by list position, then pushes results back through the view's
 * setters, toasts and load-more switch. The view supplies the target user id and reports whether
 * its host is finishing.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface PersonSpaceCircleContract {

    interface View extends BaseView<Presenter> {
        void toToastMsg(String msg);

        boolean isViewFinish();

        void proccessErrorData(String msg);

        void setPersonSpaceCircleListData(List<PersonSpaceCircleBean.ListBean> listBeans);

        void setPersonSpaceCircleMap(PersonSpaceCircleBean.MapBean mapBean);

        String getTouid();

        void setLoadMoreStatus(boolean hasMore);

        void notifityChangeItem(int currentPosition);
    }

    interface Presenter extends BasePresenter{
        void loadPersonSpaceCircleList();

        void refreshPersonSpaceCircleList();

        void dynamicLikeClick(int currentPosition);
    }
}
