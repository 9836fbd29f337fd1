/*
 * Defines the contract of the interaction screen: the view shows red-count data, reports whether
 * it has finished, can close itself and show toasts, while the presenter adds nothing beyond the
 * base.
 */
package com.brarerio.vgmap.activitys.org_interact.main;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInteractRedNumBean;

public interface OrgInteractContract {
  interface View extends BaseView<Presenter> {

    void showRedNum(OrgInteractRedNumBean.MapBean bean);

    boolean isViewFinish();

    void finishActivity();
    
    void toastMsg(String text);

  }

  interface Presenter extends BasePresenter {

  }
}
