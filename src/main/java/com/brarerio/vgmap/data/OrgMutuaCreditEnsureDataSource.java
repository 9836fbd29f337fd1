/*
 * Calls the organisation mutual-credit endpoints through one Retrofit service built in the
 * constructor. commitCredit posts a request tagged with the current auth id and passes the
 * caller's callback to enqueue. myorgCanCreditInsur delivers a page of results through a LiveData.
 */
package com.brarerio.vgmap.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.api.OrgMutuaCreditEnsureApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgMutuaCreditEnsureDataSource {

    /**
     * Every myorgCanCreditInsur call on this instance shares this LiveData, so a later page
     * replaces the earlier value for all observers.
     */
    private MutableLiveData<MyOrgCanCreditInsurBean> myOrgCanCreditInsurBeanMutableLiveData;
    OrgMutuaCreditEnsureApi mutuaCreditEnsureApi;
    public OrgMutuaCreditEnsureDataSource(){
        myOrgCanCreditInsurBeanMutableLiveData = new MutableLiveData<>();
        mutuaCreditEnsureApi = RequestUtils.createService(OrgMutuaCreditEnsureApi.class);
    }

    public void commitCredit(String ensuredorgid,String amount,String base64info,
                             Callback<BaseResponseBean> callback){

        String uid = UserRepository.getInstance().getAuthId();

        mutuaCreditEnsureApi.orgmutualcreditensure(uid,ensuredorgid,amount,base64info).enqueue(callback);
    }

    public LiveData<MyOrgCanCreditInsurBean> myorgCanCreditInsur(String pageindex,String pagesize){

        mutuaCreditEnsureApi.myorgCanCreditInsur(pageindex,pagesize).enqueue(new Callback<MyOrgCanCreditInsurBean>() {
            @Override
            public void onResponse(Call<MyOrgCanCreditInsurBean> call, Response<MyOrgCanCreditInsurBean> response) {
                // Retrofit yields a null body for a non-2xx response, so observers may receive
                // null here.
                myOrgCanCreditInsurBeanMutableLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<MyOrgCanCreditInsurBean> call, Throwable t) {
                // A transport failure becomes a bean whose only set field is errmsg, a
                // network-unavailable message, so errors reach observers the same way as data.
                MyOrgCanCreditInsurBean myOrgCanCreditInsurBean = new MyOrgCanCreditInsurBean();
                myOrgCanCreditInsurBean.errmsg="当前网络不可用或连接不到服务器";
                myOrgCanCreditInsurBeanMutableLiveData.setValue(myOrgCanCreditInsurBean);
            }
        });


        // This returns before the request completes; the value arrives later through setValue.
        return myOrgCanCreditInsurBeanMutableLiveData;
    }
}
