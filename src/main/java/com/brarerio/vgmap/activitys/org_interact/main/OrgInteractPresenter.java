/*
 * Drives the interaction screen's red counts: the constructor registers itself with the view,
 * start fetches counts through the data source, and the async callbacks push the result or an
 * error message to the view. Every callback first checks isViewFinish so a closed screen is not
 * updated.
 */
package com.brarerio.vgmap.activitys.org_interact.main;

import com.google.gson.Gson;
import com.brarerio.vgmap.bean.OrgInteractRedNumBean;
import com.brarerio.vgmap.data.OrgInteractRedNumDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgInteractPresenter implements OrgInteractContract.Presenter{
  private OrgInteractContract.View mView;

  private OrgInteractRedNumDataSource mDataSource;
  public OrgInteractPresenter(OrgInteractContract.View mView) {
    this.mView = mView;
    // Registering here gives the view its presenter before start is called.
    this.mView.setPresenter(this);
    mDataSource = new OrgInteractRedNumDataSource();
  }

  @Override
  public void start() {
    getInteractRedNum();
  }
  
  public void getInteractRedNum() {
    mDataSource.getRedNum(new Callback<OrgInteractRedNumBean>() {
      @Override
      public void onResponse(Call<OrgInteractRedNumBean> call, Response<OrgInteractRedNumBean> response) {
        if (!mView.isViewFinish()) {
          OrgInteractRedNumBean bean = response.body();
          // Retrofit gives a null body for unsuccessful HTTP responses; that case ends silently
          // with no message.
          if (bean != null) {
            if (bean.isSucceed()) {
              new Gson().toJson(bean);
              mView.showRedNum(bean.map);
            } else {
              // The server's own error text is shown when the response reports failure.
              mView.toastMsg(bean.errmsg);
            }
          }
        }
      }

      @Override
      public void onFailure(Call<OrgInteractRedNumBean> call, Throwable t) {
        if (!mView.isViewFinish()) {
          // Network or parse failures show one fixed message instead of the throwable's details.
          mView.toastMsg("当前网络不可用或连接不到服务器");
        }
      }
    });
  }
}
