/*
 * Sends the fan-count, visitor-count and followed-organization requests through one Retrofit
 * service, each carrying the current user's auth id from UserRepository. Every method enqueues its
 * call and returns at once, so results arrive later through Retrofit's callback. A non-null body
 * that reports success goes to onSucceed, a non-null failure body passes its errmsg to onError,
 * and any transport failure sends a fixed network-error message. With a null body neither callback
 * method runs.
 */
package com.brarerio.vgmap.domain.new_fantypes;

import com.brarerio.vgmap.api.NewConcrenOrgListApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.FansTypesCountBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFansTypesModelImpl implements NewFansTypesModel {
    private NewConcrenOrgListApi fansApi;
    public NewsFansTypesModelImpl(){
        // Built once per instance and shared by all three requests; it is never reassigned.
        fansApi = RequestUtils.createService(NewConcrenOrgListApi.class);
    }
    @Override
    public void getFansTypesCount(String fanType, BaseCallback<FansTypesCountBean> callback) {
        // The auth id is read when the call is built, so a login change is picked up by the next
        // request.
        Call<FansTypesCountBean> call = fansApi.getFansTypesCount(UserRepository.getInstance().getAuthId(),fanType);
        call.enqueue(new Callback<FansTypesCountBean>() {
            @Override
            public void onResponse(Call<FansTypesCountBean> call, Response<FansTypesCountBean> response) {
                FansTypesCountBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()){
                        callback.onSucceed(bean);
                    } else {
                        // errmsg comes straight from the server body and is passed on without
                        // checking for null or empty text.
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<FansTypesCountBean> call, Throwable t) {
                // Every Throwable, whether lost connection, timeout or a body that fails to
                // convert, maps to the same fixed message; t is not passed to the caller.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getVisitorCount(String visitorType, BaseCallback<FansTypesCountBean> callback) {

        // Same flow as getFansTypesCount, but on the visitor endpoint with visitorType as the
        // second argument.
        Call<FansTypesCountBean> call = fansApi.getVisitorCount(UserRepository.getInstance().getAuthId(),visitorType);
        call.enqueue(new Callback<FansTypesCountBean>() {
            @Override
            public void onResponse(Call<FansTypesCountBean> call, Response<FansTypesCountBean> response) {
                FansTypesCountBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()){
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<FansTypesCountBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getNewConcrenOrgList( String fansType,String analy, final BaseCallback<NewConcrenMarketListBeans> callback) {
         // Sends the auth id plus latitude and longitude from GpsManager's with-default getters,
         // each turned into text with String.valueOf.
         final Call<NewConcrenMarketListBeans> call = fansApi.
                 getNewConcernMyOwnOrgList(
                         UserRepository.getInstance().getAuthId(),
                         String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                         String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
         call.enqueue(new Callback<NewConcrenMarketListBeans>() {
             @Override
             public void onResponse(Call<NewConcrenMarketListBeans> call, Response<NewConcrenMarketListBeans> response) {
                 // Handled like the count responses: only a non-null body reaches the callback.
                 NewConcrenMarketListBeans beans  = response.body();
                 if (beans!=null){
                     if (beans.isSucceed()){
                         callback.onSucceed(beans);
                     } else {
                         callback.onError(beans.errmsg);
                     }
                 }
             }

             @Override
             public void onFailure(Call<NewConcrenMarketListBeans> call, Throwable t) {
                 callback.onError("当前网络不可用或连接不到服务器");
             }
         });
    }


}
