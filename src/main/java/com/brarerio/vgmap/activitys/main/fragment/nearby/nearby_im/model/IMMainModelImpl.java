/*
 * Wraps the IMMainApi calls for the nearby chat screen, filling each request from the
 * UserRepository and GpsManager singletons and turning Retrofit results into BaseCallback success
 * or error calls. Both query methods send a null body and a transport failure to the same network
 * message, while a parsed body whose isSucceed() is false passes its errmsg through. clearGpsInfo
 * only enqueues its request. getUserSelfPeopleInfoItem builds the current user's own list row from
 * the cached profile.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model;

import android.text.TextUtils;

import com.netease.nim.uikit.common.util.VgMapUtils;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.IMMainPeopleAndTeamCountBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.PeopleInfoItem;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IMMainModelImpl {

    /**
     * One Retrofit service is created for each model instance, when the object is constructed.
     */
    private IMMainApi api = RequestUtils.createService(IMMainApi.class);

    public void requestNoramlRecommendTeam(final BaseCallback<NearByIMListBean> callback) {
        // deviceId stays null for a logged-in user, and Retrofit leaves a null @Query value out of
        // the URL, so only guests send a device UUID.
        String deviceId = null;
        if(!UserRepository.getInstance().userIsLogin()) {
            deviceId = UUIDUtil.getMyUUID(MyApplication.getContext());
        }

        // Coordinates are sent as text through String.valueOf, so a latitude of 31.2 goes out as
        // "31.2"; accid and uid are read from the repository whether or not the user is logged in.
        api.requestNormalRecommendTeam(UserRepository.getInstance().getIMAccount(), UserRepository.getInstance().getUid(),
                String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()),
                "00", GpsManager.getInstance().getSaveDistrictWithDeault(), deviceId)
                .enqueue(new Callback<NearByIMListBean>() {
                    @Override
                    public void onResponse(Call<NearByIMListBean> call, Response<NearByIMListBean> response) {
                        NearByIMListBean bean = response.body();

                        // A response with a null body (for example, an HTTP error) is reported
                        // through onError.
                        if (null != bean) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<NearByIMListBean> call, Throwable t) {
                        // Transport and conversion failures get the same message as a null body,
                        // so callers cannot tell the two cases apart.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    public void requestPeopleAndTeamCount(final BaseCallback<IMMainPeopleAndTeamCountBean> callback) {

        // The accid is sent only when logged in; for a guest it is null and the parameter is left
        // out of the request.
        api.requestPeopleAndTeamCount(UserRepository.getInstance().userIsLogin() ? UserRepository.getInstance().getIMAccount() : null,
                String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()))
                .enqueue(new Callback<IMMainPeopleAndTeamCountBean>() {
                    @Override
                    public void onResponse(Call<IMMainPeopleAndTeamCountBean> call, Response<IMMainPeopleAndTeamCountBean> response) {
                        IMMainPeopleAndTeamCountBean bean = response.body();

                        // Like the team request, a null body is reported through onError.
                        if (null != bean) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<IMMainPeopleAndTeamCountBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    public void clearGpsInfo() {
        // The request is only enqueued, so this returns before the server has acted, and neither
        // outcome is passed to the caller.
        api.clearGpsInfo(UserRepository.getInstance().getIMAccount())
            .enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                }
            });
    }

    /**
     * Reads the profile through getUser().getUserBean().user on every field, so it assumes a user
     * with a loaded UserBean is present.
     */
    public static PeopleInfoItem getUserSelfPeopleInfoItem() {
        PeopleInfoItem personInfo = new PeopleInfoItem();

        personInfo.accid = UserRepository.getInstance().getIMAccount();
        personInfo.icon = UserRepository.getInstance().getUser().getUserBean().user.picsurl;
        personInfo.name = UserRepository.getInstance().getUser().getUserBean().user.uname;

        // Anonymous name and logo are filled only when VgMapUtils reports stored anonymous info;
        // otherwise they keep the item's defaults.
        if(VgMapUtils.isHasAnonyInfo()){
            personInfo.anonyLogo = VgMapUtils.getMyAnonyLogo();
            personInfo.anonyName = VgMapUtils.getMyAnonyName();
        }

        personInfo.sex = UserRepository.getInstance().getUser().getUserBean().user.sex;

        // A null or empty birthday shows "-"; otherwise TimeUtils.getAgeByBirth computes the age,
        // and it is stored as text.
        personInfo.age = TextUtils.isEmpty(UserRepository.getInstance().getUser().getUserBean().user.birthday) ?
                "-" : String.valueOf(TimeUtils.getAgeByBirth(UserRepository.getInstance().getUser().getUserBean().user.birthday));

        personInfo.signature = UserRepository.getInstance().getUser().getUserBean().user.intro;

        personInfo.noShowViewLine = true;
        personInfo.isMyItem = true;

        return personInfo;


    }
}
