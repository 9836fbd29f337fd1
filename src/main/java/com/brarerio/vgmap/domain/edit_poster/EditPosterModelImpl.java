/*
 * Saves edited poster data and loads the last saved poster data through one Retrofit service
 * created when the instance is built. saveEditPost first checks locally that the title and content
 * are filled in where they are editable. It then sends every field together with the current
 * user's auth id, while getLastSaveInfo sends a plain query. Both methods turn each Retrofit
 * outcome into a single onSucceed or onError call. A null body, a body whose isSucceed is false,
 * or a transport failure all become error messages.
 */
package com.brarerio.vgmap.domain.edit_poster;

import android.text.TextUtils;

import com.brarerio.vgmap.api.FestivalPosterApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPosterModelImpl implements IEditPosterModel {

    /**
     * Retrofit service built in the constructor and shared by both requests.
     */
    private FestivalPosterApi mApi;

    public EditPosterModelImpl() {
        mApi = RequestUtils.createService(FestivalPosterApi.class);
    }


    @Override
    public void saveEditPost(AddNoticePosterInforData addNoticePosterInforData, final BaseCallback<BaseResponseBean> callback) {
        // An empty or null title blocks the save only when titleCanEdit is true. For example, a
        // title of "" with titleCanEdit false passes this check and is sent as it is.
        if (TextUtils.isEmpty(addNoticePosterInforData.title) && addNoticePosterInforData.titleCanEdit) {
            callback.onError("标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(addNoticePosterInforData.content) && addNoticePosterInforData.contentCanEdit) {
            callback.onError("正文不能为空");
            return;
        }

        // The auth id is read from the UserRepository singleton at call time, so it belongs to
        // whoever is logged in when saving. The enqueue call returns at once, and the result
        // arrives later in the callback.
        mApi.addNoticePosterInfor(
                UserRepository.getInstance().getAuthId(),
                addNoticePosterInforData.fpid,
                addNoticePosterInforData.rbiid,
                addNoticePosterInforData.title,
                addNoticePosterInforData.content,
                addNoticePosterInforData.dateline,
                addNoticePosterInforData.picurl,
                addNoticePosterInforData.picsurl,
                addNoticePosterInforData.oname,
                addNoticePosterInforData.otype,
                addNoticePosterInforData.rbiaddress,
                addNoticePosterInforData.rbiphone,
                addNoticePosterInforData.type,
                addNoticePosterInforData.tecname,
                addNoticePosterInforData.sectitle,
                addNoticePosterInforData.tecinfo,
                addNoticePosterInforData.picJson
        ).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                // Retrofit leaves body() null for non-2xx responses as well as for empty bodies,
                // so both cases end up here.
                if(body == null){
                    callback.onError("数据为空");
                }else {
                    if(body.isSucceed()){
                        callback.onSucceed(body);
                    }else {
                        // The server rejected the request, and its errmsg is passed on to the
                        // caller unchanged.
                        callback.onError(body.errmsg);
                    }
                }
            }

            // Only transport-level problems such as no connection or a timeout arrive here. The
            // Throwable is dropped and a fixed network message is reported instead.
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                //网络失败
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });

    }

    @Override
    public void getLastSaveInfo(int fpid, int type, final BaseCallback<NoticePostInfoBean> callback) {
        // The service takes type before fpid, the reverse of this method's parameter order.
        mApi.getLastSaveInfo(type,fpid).enqueue(new Callback<NoticePostInfoBean>() {
            @Override
            public void onResponse(Call<NoticePostInfoBean> call, Response<NoticePostInfoBean> response) {
                NoticePostInfoBean body = response.body();
                if(body == null){
                    callback.onError("数据为空");
                }else {
                    if(body.isSucceed()){
                        callback.onSucceed(body);
                    }else {
                        callback.onError(body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticePostInfoBean> call, Throwable t) {
                //网络失败
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
