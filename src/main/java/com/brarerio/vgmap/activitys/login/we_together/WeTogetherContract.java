/*
 * The presenter fetches the user's identity, and the view shows or hides progress, reports whether
 * it has finished, and takes either phone and openid or an error.
 */
package com.brarerio.vgmap.activitys.login.we_together;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface WeTogetherContract  {
    interface Presenter extends BasePresenter {
        void getWeTogetherToken();
    }

    interface View extends BaseView<Presenter> {

        boolean onViewFinished();

        void showHud();

        void dismissHud();

        void successLogin(String phone, String openid);

        void errorLogin(String msg);
    }
}
