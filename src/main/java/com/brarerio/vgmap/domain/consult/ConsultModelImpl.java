/*
 * Replies to or ignores an audition consultation through a Retrofit service created in the
 * constructor, attaching the current user's auth id to each request. A reply also sends a role
 * code chosen from the user's organization identity. Results reach a BaseCallback as the response
 * body on success, or as a message on error.
 */
package com.brarerio.vgmap.domain.consult;

import com.brarerio.vgmap.api.ReplyAuditionApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultModelImpl implements IConsultModel{

    /**
     * Role codes sent as orguid: "01" for an ordinary user and "02" for an organization identity.
     */
    private final static String ADD_TYPE_NORMAL = "01";
    private final static String ADD_TYPE_ORG="02";

    private ReplyAuditionApi service;

    public ConsultModelImpl() {
        this.service = RequestUtils.createService(ReplyAuditionApi.class);
    }

    @Override
    public void onReplyConsult(String auditionId, String orgId, String replyContent, final BaseCallback<BaseResponseBean> callback) {
        // Chosen on each call from UserRepository: true gives "02" and false gives "01".
        String orguid = UserRepository.getInstance().isOrgIdenty() ? ADD_TYPE_ORG : ADD_TYPE_NORMAL;
        // orguid is passed between orgId and replyContent, and the auth id goes last.
        service.replyAudition(auditionId, orgId, orguid, replyContent, UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        final BaseResponseBean responseBean=response.body();

                        // Here a null body, such as Retrofit gives for an HTTP error status, is
                        // reported with the same network message as a transport failure, so every
                        // outcome reaches the callback.
                        if(responseBean!=null){
                            if (responseBean.isSucceed()){
                                callback.onSucceed(responseBean);
                            }else{
                                callback.onError(responseBean.errmsg);
                            }
                        }else{
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void onIgnoreConsult(String auditionId, final BaseCallback<BaseResponseBean> callback) {
        // Ignoring sends only the audition id and the auth id; no role code is included.
        service.ingoreAudition(auditionId, UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        final BaseResponseBean responseBean=response.body();

                        // Unlike the reply path, a null body leaves the callback uncalled.
                        if(responseBean!=null){
                            if (responseBean.isSucceed()){
                                callback.onSucceed(responseBean);
                            }else{
                                callback.onError(responseBean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
