/*
 * Loads an organisation's info through OrgInfoDataSource and publishes the result into one
 * LiveData that the view observes, whether the request succeeds or fails. Edits are passed
 * straight through with the caller's callback.
 */
package com.brarerio.vgmap.activitys.complete_org_info;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.data.OrgInfoDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteOrgInfoPresenter implements CompleteOrgInfoContract.Presenter {

  private CompleteOrgInfoContract.View mView;
  private OrgInfoDataSource dataSource;
  private MutableLiveData<OrgInfoBean> orgInfoBeanMutableLiveData = new MutableLiveData<>();

  /**
   * Registers itself on the view during construction, so the view has its presenter as soon as
   * this object exists.
   */
  public CompleteOrgInfoPresenter(CompleteOrgInfoContract.View mView) {
    this.mView = mView;
    this.mView.setPresenter(this);
    this.dataSource = new OrgInfoDataSource();
  }

  @Override
  public void start() {

  }

  @Override
  public MutableLiveData<OrgInfoBean> getOrgInfoBeanMutableLiveData() {
    return orgInfoBeanMutableLiveData;
  }

  @Override
  public void getOrgInfo(String orgId) {
    dataSource.getOrgInfo(orgId,new Callback<OrgInfoBean>() {
      @Override
      public void onResponse(Call<OrgInfoBean> call, Response<OrgInfoBean> response) {
        // postValue works from any thread. On an unsuccessful HTTP status the body is null, and
        // that null is posted unchanged, so observers must handle it.
        orgInfoBeanMutableLiveData.postValue(response.body());
      }

      @Override
      public void onFailure(Call<OrgInfoBean> call, Throwable t) {
        // A network failure becomes a bean carrying only an error message, so observers get one
        // value type for both outcomes.
        OrgInfoBean bean = new OrgInfoBean();
        bean.errmsg = "当前网络不可用或连接不到服务器";
        orgInfoBeanMutableLiveData.postValue(bean);
      }
    });
  }

  @Override
  public void editOrgInfo(final String type, OrgInfoBean.InfoBean bean, Callback callback) {
    // The third argument is null; the result reaches only the caller's callback, never the
    // LiveData.
    dataSource.editOrgInfo(type, bean, null, callback);
  }
}
