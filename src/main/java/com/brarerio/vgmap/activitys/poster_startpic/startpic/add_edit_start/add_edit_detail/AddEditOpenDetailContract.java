/*
 * Pairs the detail screen with its presenter: the view shows messages, shows and hides progress,
 * reports whether it is finishing and returns the saved bean, and the presenter saves the bean.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.SalersUploadBean;

public interface AddEditOpenDetailContract {

    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);

        boolean isViewFinished();
//显示加载动画
        void showHud();

        void dismissHud();

        void goReturn(SalersUploadBean salersUploadBean);
    }

    interface Presenter extends BasePresenter {
        void saveSalersPic(SalersUploadBean salersUploadBean);

    }
}
