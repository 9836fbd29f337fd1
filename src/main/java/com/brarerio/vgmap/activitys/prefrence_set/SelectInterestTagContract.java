/*
 * Pairs the presenter and view of the interest-tag screen: the presenter loads tags and uploads
 * picks, while the view shows progress, messages and tags.
 */
package com.brarerio.vgmap.activitys.prefrence_set;

import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface SelectInterestTagContract {

    interface Presenter extends BasePresenter{

        void onUserClickNext();

    }

    interface View extends BaseView<Presenter>{

        void showHud();

        void disMissHud();

        void showToast(String msg);

        /**
         * Lets callbacks that arrive late skip their work once the screen is closing.
         */
        boolean isViewFinished();

        void showRecTags(List<UserOtypeBean.ListBean> tagsBean);

        void toNextActivity();

        List<UserOtypeBean.ListBean> getUserSelectTags();

    }
}
