/*
 * Defines how the suggestion screen and its presenter talk: the view asks the presenter to submit
 * a bean, and the presenter drives toasts, the HUD and closing back through the view.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.write_need;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.WriteNeedBean;

public interface WriteNeedContract {

    interface Presenter extends BasePresenter {

        void judgeHasPicUrl(WriteNeedBean writeNeedBean);

    }

    interface View extends BaseView<Presenter> {
        /**
         * Shows a message from validation or a failed request.
         */
        void toastMes(String mes);

        void showHud();

        void dismissHud();

        /**
         * Checked at the start of each callback so a closed screen is left alone.
         */
        boolean isViewFinished();

        void successBack();
    }

}
