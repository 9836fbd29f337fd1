/*
 * Implements the nearby-feed actions by sending each one through a Retrofit NearByApi proxy, with
 * the current auth id read from UserRepository at call time. Replies follow one pattern. A parsed
 * body passing isSucceed goes to onSucceed, one failing it sends its errmsg to onError, and any
 * transport failure sends a fixed network-error message. The comment and reply calls also derive
 * two-character flags from the user's identities, using the same "01" and "00" values as the
 * constants at the end of the class. Apart from the proxies built in the constructor, no state is
 * kept between calls.
 */
package com.brarerio.vgmap.domain.nearby;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByPublishData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentAndPraiseCountBean;
import com.brarerio.vgmap.api.InformationOrEntryApi;
import com.brarerio.vgmap.api.NearByApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearByModelImpl implements INearByModel {

    /**
     * Proxy used for every request in this class; built once in the constructor.
     */
    private NearByApi api;
    private InformationOrEntryApi infoApi;

    public NearByModelImpl(){
        // Both proxies are created eagerly, so a newly constructed instance can serve any call
        // without a separate setup step.
        api = RequestUtils.createService(NearByApi.class);
        infoApi = RequestUtils.createService(InformationOrEntryApi.class);
    }

    @Override
    public void publishTopic(NearByPublishData nearByPublishData, final BaseCallback<BaseResponseBean> callBack) {
        // Ten values go to the API in this order: auth id, content, picurl, picsurl, gps, lname,
        // showtype, province, city, district. A topic sends showtype but none of the picdesc,
        // video, viddesc, type, topicflg, topicid or size fields that publishDynamic sends.
        // nearByPublishData is dereferenced here, so it must not be null.
        api.publishTopic(UserRepository.getInstance().getAuthId(), nearByPublishData.content, nearByPublishData.picurl, nearByPublishData.picsurl, nearByPublishData.gps,nearByPublishData.lname,
                nearByPublishData.showtype,nearByPublishData.province,nearByPublishData.city,nearByPublishData.district).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // response.body() is the converted payload, and the bean's own isSucceed, not the
                // HTTP status, decides between onSucceed and onError.
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        // The server's message is passed through, so a rejected publish shows the
                        // backend's own wording.
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // The Throwable is discarded, so every transport or conversion failure yields the
                // same fixed text and callers cannot tell a timeout from an unreadable reply.
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void publishDynamic(NearByPublishData nearByPublishData, final BaseCallback<BaseResponseBean> callBack) {
        // The API takes seventeen positional arguments with the auth id first, then content and
        // media fields, then gps, lname, type, topicflg, topicid, the two size lists and the three
        // region fields. Swapping two of them here would still compile but send values under the
        // wrong parameters.
        api.publishDynamic(UserRepository.getInstance().getAuthId(),nearByPublishData.content, nearByPublishData.picurl, nearByPublishData.picsurl, nearByPublishData.picdesc,
                nearByPublishData.video, nearByPublishData.viddesc, nearByPublishData.gps, nearByPublishData.lname, nearByPublishData.type,
                nearByPublishData.topicflg, nearByPublishData.topicid, nearByPublishData.sizeurls, nearByPublishData.sizesurls,
                nearByPublishData.province, nearByPublishData.city, nearByPublishData.district).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void publishDynamicComment(String dynamicId, String content, String lname, String gps, String bigUrl, final BaseCallback<BaseResponseBean> callBack) {
        // The sale flag is "01" when the user has a sale identity and "00" otherwise, the same
        // values as IS_HAS_SALE_IDEN and NO_HAS_SALE_IDEN below.
        String isHasSaleIdentity =  UserRepository.getInstance().isHasSaleIdentity() ? "01":"00";
        // Arguments reach the API as content, bigUrl, gps, lname, which differs from this method's
        // own parameter order, so callers must follow the method signature and not the API's.
        api.publicDynamicComment(UserRepository.getInstance().getAuthId(), dynamicId, content, bigUrl, gps, lname, isHasSaleIdentity).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void praiseDynamicComment(String dynamicId, final BaseCallback<BaseResponseBean> callBack) {
        // Only the auth id and the given id are sent; the client keeps no praise state, so
        // repeated calls each send the same request.
        api.praiseDynamicComment(UserRepository.getInstance().getAuthId(), dynamicId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void publishDynamicReply(String dynamicId, String replyId, String content, String lname, MarkerListBean markerListBean, final BaseCallback<BaseResponseBean> callBack) {
        //是否为机构
        String orgFlag = (UserRepository.getInstance().isOrgIdenty() && !markerListBean.isOnlyHasTestOrg()) ? "01" : "00";
        //是否为销售
        String isHasSaleIden = UserRepository.getInstance().isHasSaleIdentity() ? "01" : "00";
        // The org flag needs both conditions. A user without an org identity gets "00" whatever
        // the list holds. An org user whose markerListBean holds only a test org also gets "00".
        // Only an org user with a non-test org gets "01". Because && short-circuits,
        // markerListBean is read only for org users. Both flags follow lname in the API call, with
        // the sale flag before the org flag.
        api.publishDynamicReply(UserRepository.getInstance().getAuthId(), dynamicId, replyId, content, lname, isHasSaleIden, orgFlag).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void praiseDynamic(String dynamicId, final BaseCallback<BaseResponseBean> callBack) {
        // Sends the auth id and the id unchanged; this class keeps no local praise count, so any
        // count on screen must be updated by the caller after onSucceed.
        api.praiseDynamic(UserRepository.getInstance().getAuthId(), dynamicId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void attentionTopic(String dynamicId, final BaseCallback<BaseResponseBean> callBack) {
        // Only the auth id and the given id are sent, with no direction flag, so each call sends
        // an identical request.
        api.attentionTopic(UserRepository.getInstance().getAuthId(), dynamicId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteDynamic(String dynamicId, final BaseCallback<BaseResponseBean> callBack) {
        // The request is sent only while the user is logged in; otherwise the method returns
        // without sending anything or invoking the callback.
        if(UserRepository.getInstance().userIsLogin()){
            api.deleteDynamic(UserRepository.getInstance().getAuthId(), dynamicId).enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    BaseResponseBean bean = response.body();
                    if(bean!=null){
                        if(bean.isSucceed()){
                            callBack.onSucceed(bean);
                        }else {
                            callBack.onError(bean.errmsg);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    callBack.onError("当前网络不可用或连接不到服务器");
                }
            });
        }
    }

    @Override
    public void deleteTopic(String dynamicId, final BaseCallback<BaseResponseBean> callBack) {
        // Unlike deleteDynamic, this sends without checking login and relies on the auth id alone.
        api.deleteTopic(UserRepository.getInstance().getAuthId(), dynamicId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteCommentOrReply(String id, final BaseCallback<BaseResponseBean> callBack) {
        // One endpoint serves both comments and replies, so the id alone identifies what is
        // deleted.
        api.deleteComment(UserRepository.getInstance().getAuthId(), id).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void toppingDynamic(String id, final BaseCallback<BaseResponseBean> callBack) {
        // Sends the auth id and id to toppingDynamic; the same request with no on or off flag is
        // sent each time.
        api.toppingDynamic(UserRepository.getInstance().getAuthId(), id).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getNewMesageCommentAndPraiseCount(final BaseCallback<NewMessageCommentAndPraiseCountBean> callBack) {
        // Takes no id because the counts belong to the current auth id; the whole
        // NewMessageCommentAndPraiseCountBean is handed to onSucceed for the caller to read.
        api.getCommentAndPraiseCount(UserRepository.getInstance().getAuthId()).enqueue(new Callback<NewMessageCommentAndPraiseCountBean>() {
            @Override
            public void onResponse(Call<NewMessageCommentAndPraiseCountBean> call, Response<NewMessageCommentAndPraiseCountBean> response) {
                NewMessageCommentAndPraiseCountBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewMessageCommentAndPraiseCountBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * CANCEL_COLLECT shares "01" with IS_HAS_SALE_IDEN, and ADD_COLLECT shares "00" with
     * NO_HAS_SALE_IDEN, so a flag's meaning comes from the parameter it fills, not from its value.
     */
    public static final String CANCEL_COLLECT = "01";//取消收藏标识
    public static final String ADD_COLLECT = "00";//添加收藏标识
    public static final String IS_HAS_SALE_IDEN = "01";//用户有销售身份标识
    public static final String NO_HAS_SALE_IDEN = "00";//用户无销售身份标识
    public static final String COLLECT_DYNAMIC = "08";//收藏动态标识
}
