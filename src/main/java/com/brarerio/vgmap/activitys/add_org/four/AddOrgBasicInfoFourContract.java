/*
 * Pairs a view that exposes the form data, the picked image files and a move to the next screen
 * with a presenter that handles the next action.
 */
package com.brarerio.vgmap.activitys.add_org.four;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.AddOrgBasicInforData;

import java.io.File;
import java.util.List;

interface AddOrgBasicInfoFourContract {
    interface View extends BaseView<Presenter> {

        AddOrgBasicInforData getAddData();

        List<File> getImageFiles();

        void toNextActivity();

    }

    interface Presenter extends BasePresenter {

        void clickNext();
    }
}
