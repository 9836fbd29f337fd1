/*
 * Declares the view–presenter contract for the merchant-info completion screen. The presenter
 * exposes org info as LiveData, loads it by org id, and submits one edited section with a Retrofit
 * callback.
 */
package com.brarerio.vgmap.activitys.complete_org_info;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInfoBean;

import retrofit2.Callback;

/**
 * 完善商家信息
 */
interface CompleteOrgInfoContract {
  interface View extends BaseView<Presenter>{

  }
  interface Presenter extends BasePresenter{
    MutableLiveData<OrgInfoBean> getOrgInfoBeanMutableLiveData();
    void getOrgInfo(String orgId);
    void editOrgInfo(final String type, final OrgInfoBean.InfoBean bean, final Callback callback);
  }
}
