/*
 * Wraps a forum Retrofit service, created once in the constructor, in four asynchronous requests:
 * the forum main page, a topic's detail, deleting a post, and collecting or uncollecting a topic.
 * Each request first reads identity values from UserRepository, then enqueues the call and turns
 * the answer into one BaseCallback result. A body whose isSucceed() is true goes to onSucceed. A
 * body that reports failure passes its errmsg to onError. A transport failure, and a null body in
 * all requests but collectForums, goes to onError with one fixed message.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsMainBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumsModel {

    public static final String ORG="01";
    public static final String SALE="00";
    public static final String NORMAL="02";
    /**
     * Shared by every request method, so the service is built only once per ForumsModel instance.
     */
    private ForumsApi api;

    public ForumsModel(){
        api = RequestUtils.createService(ForumsApi.class);
    }

    public void getMainForumsInfo(BaseCallback<ForumsMainBean> callback){
        String uid = UserRepository.getInstance().getUid();
        String deviceId = null;
        if (TextUtils.isEmpty(uid)){
            deviceId = UUIDUtil.getMyUUID(MyApplication.getContext());
        }
        // The area id comes from the user's stored city district, and the type comes from
        // ForumsUtils.getIdentityType(). Neither is a parameter of this method.
        api.getForumsMainInfo(uid, deviceId, UserRepository.getInstance().getUserCityDistrict(), ForumsUtils.getIdentityType())
           .enqueue(new Callback<ForumsMainBean>() {
               @Override
               public void onResponse(Call<ForumsMainBean> call, Response<ForumsMainBean> response) {
                   // A null body (for example a non-2xx response) is reported through onError
                   // with the same fixed message as a transport failure.
                   ForumsMainBean bean = response.body();
                   if (bean!=null){
                       if (bean.isSucceed()){
                           callback.onSucceed(bean);
                       }else {
                           callback.onError(bean.errmsg);
                       }
                   }else {
                       callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
                   }
               }

               @Override
               public void onFailure(Call<ForumsMainBean> call, Throwable t) {
                   callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
               }
           });
    }

    /**
     * Uses the same uid or device UUID rule as getMainForumsInfo. It also sends province, city and
     * district codes, which all come from GpsManager's saved district.
     */
    public void getForumsDetailInfo(String forumsId, String areaId, BaseCallback<ForumsDetailBean> callback){
        String uid = UserRepository.getInstance().getUid();
        String deviceId = null;
        if (TextUtils.isEmpty(uid)){
            deviceId = UUIDUtil.getMyUUID(MyApplication.getContext());
        }
        // The saved district is read three times, once for each code. Each LocationModelImpl
        // lookup then derives its own level of code from that district.
        api.getForumsDetailInfo(uid, deviceId, forumsId, areaId,
                                LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                                LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                                LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()))
           .enqueue(new Callback<ForumsDetailBean>() {
               @Override
               public void onResponse(Call<ForumsDetailBean> call, Response<ForumsDetailBean> response) {
                   ForumsDetailBean bean = response.body();
                   if (bean!=null){
                       if (bean.isSucceed()){
                           callback.onSucceed(bean);
                       }else {
                           callback.onError(bean.errmsg);
                       }
                   }else {
                       callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
                   }
               }

               @Override
               public void onFailure(Call<ForumsDetailBean> call, Throwable t) {
                   callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
               }
           });
    }

    /**
     * Identifies the user by authId rather than uid. There is no device UUID fallback, so the
     * request depends on the stored authId alone.
     */
    public void deletePost(String postId, BaseCallback<BaseResponseBean> callback){
        api.deletePost(UserRepository.getInstance().getAuthId(), postId)
           .enqueue(new Callback<BaseResponseBean>() {
               @Override
               public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                   BaseResponseBean bean = response.body();
                   if (bean!=null){
                       if (bean.isSucceed()){
                           callback.onSucceed(bean);
                       }else {
                           callback.onError(bean.errmsg);
                       }
                   }else {
                       callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
                   }
               }

               @Override
               public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                   callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
               }
           });
    }

    /**
     * delFlag is sent unchanged as the delflg query parameter. ForumsApi declares COLLECT and
     * CANCEL as constants for this field.
     */
    public void collectForums(String forumsId, String delFlag, @NonNull BaseCallback<BaseResponseBean> callback){
        api.collectForums(UserRepository.getInstance().getAuthId(), forumsId, delFlag)
           .enqueue(new Callback<BaseResponseBean>() {
               @Override
               public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                   BaseResponseBean bean = response.body();
                   // When the response body is null, this method calls neither onSucceed nor
                   // onError. Only onFailure reports the fixed network message.
                   if (bean!=null){
                       if (bean.isSucceed()){
                           callback.onSucceed(bean);
                       }else {
                           callback.onError(bean.errmsg);
                       }
                   }
               }

               @Override
               public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                   callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
               }
           });
    }
}
