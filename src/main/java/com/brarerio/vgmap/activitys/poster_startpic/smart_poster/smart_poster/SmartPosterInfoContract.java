/*
 * Declares a presenter contract and a view contract for the smart-poster info screen; neither adds
 * anything beyond the base interfaces.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.smart_poster;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface SmartPosterInfoContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }

}
