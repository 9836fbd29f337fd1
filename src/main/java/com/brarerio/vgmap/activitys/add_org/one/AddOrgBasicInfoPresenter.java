/*
 * Collects the first-step form values into a single AddOrgBasicInforData and asks the server
 * whether the organisation name already exists. Control runs from logicjudge to
 * checkIfHasSameOrgName, and then, when the server reports success, to toNextActivity.
 * toNextActivity picks the next screen from the user's login and organisation-identity state. The
 * data object lives as long as the presenter and is overwritten on each call. The static gps field
 * is shared by all instances and is read when logicjudge runs.
 */
package com.brarerio.vgmap.activitys.add_org.one;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.AddOrgBasicInforData;
import com.brarerio.vgmap.data.AddOrgDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.CategoryUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：添加机构基本信息1的Presenter
 */
public class AddOrgBasicInfoPresenter implements AddOrgBasicInfoContract.Presenter {

  private  AddOrgBasicInfoContract.View mView;
  private  AddOrgBasicInforData addOrgBasicInforData;
  /**
   * Static and public, so it has to be assigned from outside before logicjudge; otherwise the data
   * gets whatever value was set last, or null.
   */
  public static String gps;

  public AddOrgBasicInfoPresenter(AddOrgBasicInfoContract.View mView) {
    this.mView = mView;
    mView.setPresenter(this);

    addOrgBasicInforData = new AddOrgBasicInforData();

  }

  @Override
  public void start() {

  }

  @Override
  public String getSaveDistrict() {
    return GpsManager.getInstance().getSaveDistrictWithDeault();
  }

  @Override
  public void logicjudge(@NonNull String oname, @NonNull String tagIds, @NonNull String district,
                         @NonNull String address, @NonNull String contphone, @NonNull String otype,
                         @NonNull String cate) {
    addOrgBasicInforData.oname = oname;
    if(!TextUtils.isEmpty(tagIds)){
      // Only the first id decides bigtype; for example "12,15" uses "12". When tagIds is empty,
      // bigtype keeps the value from an earlier call.
      String firstTagId = tagIds.split(",")[0];
      addOrgBasicInforData.bigtype = CategoryUtil.getFatherCategoryByChildId(firstTagId).lid;
    }
    addOrgBasicInforData.district = district;
    addOrgBasicInforData.address = address;
    addOrgBasicInforData.contphone = contphone;
    addOrgBasicInforData.otype = otype;
    addOrgBasicInforData.gps = gps;
    addOrgBasicInforData.cate = cate;


    // Navigation waits for the name check; toNextActivity runs only from its success callback.
    checkIfHasSameOrgName(oname);

  }

  @Override
  public void toNextActivity() {

    // Both a logged-in user and an organisation identity are needed for the login variant;
    // anything else goes to the plain screen.
    if(UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()){
      mView.toAddOrgBasicInfoThreeWithLogin(addOrgBasicInforData);
    }else{
      mView.toAddOrgBasicInfoThree(addOrgBasicInforData);
    }
  }


  private  void checkIfHasSameOrgName(String orgName){
    mView.showHud();
    AddOrgDataSource addOrgDataSource = new AddOrgDataSource();

    // The first argument sent to the name check is the saved district from GpsManager, not the
    // otype form value.
    String otype = GpsManager.getInstance().getSaveDistrictWithDeault();

    addOrgDataSource.checkIfHasSameOrgName(otype,orgName, new Callback<BaseResponseBean>() {
      @Override
      public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
        // The method returns before dismissing the HUD, so nothing touches a screen that has
        // already finished.
        if(mView.isViewFinish()){
          return;
        }

        mView.dismissHud();
        BaseResponseBean bean = response.body();
        // A null body, as Retrofit returns for a non-success HTTP status, only dismisses the HUD
        // and shows nothing else.
        if(bean != null) {
          if (bean.isSucceed()) {
            toNextActivity();
          } else {
            mView.showRepeatDialog(bean.errmsg);
          }
        }
      }

      @Override
      public void onFailure(Call<BaseResponseBean> call, Throwable t) {
        if(mView.isViewFinish()){
          return;
        }

        mView.dismissHud();
        mView.toastCenter("当前网络不可用或连接不到服务器");
      }
    });
  }
}
