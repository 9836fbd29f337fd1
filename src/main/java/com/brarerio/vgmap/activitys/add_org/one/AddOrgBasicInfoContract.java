/*
 * Pairs the first add-organisation screen with its presenter. The view passes the raw form values
 * to logicjudge, and the presenter answers through the view callbacks to show or hide the progress
 * HUD, report a duplicate name or a network error, and open one of the two next screens.
 * isViewFinish lets the presenter skip callbacks that arrive after the screen has closed.
 */
package com.brarerio.vgmap.activitys.add_org.one;

import android.content.Context;
import android.support.annotation.NonNull;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.AddOrgBasicInforData;

interface AddOrgBasicInfoContract {

  interface Presenter extends BasePresenter {

    String getSaveDistrict();

    /**
     * Every value is a plain string taken from the form; tagIds is a comma-separated list of tag
     * ids.
     */
    void logicjudge(@NonNull String oname, @NonNull String tagIds, @NonNull String district,
                    @NonNull String address, @NonNull String contphone, @NonNull String otype, @NonNull String cate);

    void toNextActivity();
  }

  interface View extends BaseView<Presenter> {

    void toAddOrgBasicInfoThreeWithLogin(@NonNull AddOrgBasicInforData addOrgBasicInforData);

    void toAddOrgBasicInfoThree(@NonNull AddOrgBasicInforData addOrgBasicInforData);

    void toastCenter(@NonNull String repeatDialogInfo);

    /**
     * Asynchronous callbacks check this before touching the UI.
     */
    boolean isViewFinish();

    void showRepeatDialog(String errmsg);

    void showHud();

    void dismissHud();

    Context getContext();
  }
}
