/*
 * Defines the two sides of the interest-forum picker. The presenter loads the categories, handles
 * a tap on a right-hand entry and returns the loaded category list. The view shows both lists and
 * a progress HUD, and either opens the chosen forum or hands it back as a result.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.InterestForumBean;

import java.util.List;

public interface InterestForumsContract {

    interface Presenter extends BasePresenter {

        void initAllType();

        /**
         * from_type decides which view call follows: the presenter returns the entry as a result
         * for 7 and opens its detail screen otherwise.
         */
        void clickRightItem(int from_type, InterestForumBean.DescBean descBean);

        List<InterestForumBean> getAllData();
    }

    interface View extends BaseView<Presenter> {
        void finishActivity();

        void setBigTypeView(List<InterestForumBean> list);

        void setRightView(List<InterestForumBean.DescBean> list);

        void showHud(String msg);

        void dismissHud();

        void gotoForumsDetail(InterestForumBean.DescBean descBean);

        void setIntentResult(InterestForumBean.DescBean descBean);

        String getDefaultCode();

        void moveItemToTop(int position);
    }
}
