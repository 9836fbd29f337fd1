/*
 * Implements IRecommendModel by sending Retrofit requests and turning each reply into a
 * BaseCallback outcome. Most methods build a new RecommendFirstDataSource or OrgDetailDataSource
 * per call and hand it a Retrofit Callback, while deleteCommentCall, recordDyShare and
 * getNewMessageCommentAndPraise call API interfaces directly. Every method that takes a callback
 * maps the reply the same way: a non-null body with isSucceed() true goes to onSucceed, a non-null
 * failed body goes to onError with its errmsg, and a transport failure goes to onError with a
 * fixed network-unavailable message. A null body produces no callback at all. The only instance
 * state is the RecommendApi built in the constructor and the share channel codes, and only
 * recordDyShare reads them.
 */
package com.brarerio.vgmap.domain.recomment;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentAndPraiseCountBean;
import com.brarerio.vgmap.api.CallOperateApi;
import com.brarerio.vgmap.api.NormalConcernNewMessageApi;
import com.brarerio.vgmap.api.RecommendApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.data.RecommendFirstDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommentModelImpl implements IRecommendModel {

    /**
     * Channel codes sent by recordDyShare; it maps its integer shareType onto one of these five,
     * and an unmatched type sends an empty string instead.
     */
    private String SHARE_WECHAT = "00";
    private String SHARE_CIRLE = "01";
    private String SHARE_QQ = "02";
    private String SHARE_QZONE = "03";
    private String SHARE_WEIBO = "04";

    /**
     * Built once per instance and used only by recordDyShare; the other methods get their services
     * or data sources afresh on each call.
     */
    private RecommendApi mApi;

    public RecommentModelImpl(){
        // Assigned in the constructor, so recordDyShare can use it on any instance without a null
        // check.
        mApi = RequestUtils.createService(RecommendApi.class);
    }

    @Override
    public void setCallZan(String uid, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.setCallZanType(uid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Retrofit's body() is null for a non-2xx HTTP status, and then neither onSucceed
                // nor onError is called, so a caller waiting for one of them may never hear back.
                BaseResponseBean bean = response.body();
                if(bean != null){
                    // The server's own success flag decides the outcome, not the HTTP status, and
                    // on failure errmsg is passed to onError unchanged.
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Reached on transport errors such as no connection or a timeout; the throwable is
                // dropped and the caller sees only the fixed message.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * 机构详情页动态点赞
     * @param uid
     * @param callback
     */
    @Override
    public void setDynamicZan(String uid, final BaseCallback<BaseResponseBean> callback) {
        // A fresh data source is built for each call, so nothing is shared between requests at
        // this level.
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.setOrgDynamicCallType(uid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void setCommentCall(String reportingUid ,String callId,String content,String userId,String nickname,final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.setCommentCall(reportingUid,callId,content,userId,nickname, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**回复用户评论*/
    @Override
    public void replyCallComment(String reportingUid, String callId, String commentId, String content, String userId, String nickname, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.replyCallComment(reportingUid,callId,commentId,content,userId,nickname, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void setCommentCallZan(String uid, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.setCommentCallZan(uid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Unlike most methods here, the throwable's message is put in front of the fixed
                // text; when getMessage() returns null, Java string concatenation makes the text
                // begin with the word null.
                callback.onError(t.getMessage()+"当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteCommentCall(String buid, String fuid, String cuid, final BaseCallback<BaseResponseBean> callback) {
        // This local service shadows the mApi field, so the RecommendApi instance is not used
        // here, and a new CallOperateApi is created on every delete.
        CallOperateApi mApi = RequestUtils.createService(CallOperateApi.class);
        mApi.deleteCall(UserRepository.getInstance().getAuthId(),buid,fuid,cuid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void setCommentDynamicZan(String uid, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.setCommentZan(uid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError(t.getMessage()+"当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void releaseDynamicComment(String reportingUid, String callId, String content, String userId, String nickname, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.releaseDynamicComment(reportingUid,callId,content,userId,nickname, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void recordDyShare(String dynamicId, int shareType, String orgId) {
        // Logged-out users skip the request entirely, so no share is recorded and nothing is
        // logged.
        if (UserRepository.getInstance().userIsLogin()) {
            // Stays empty when shareType matches none of 1 to 5, and the request is still sent
            // with that empty channel. For example shareType 3 selects SHARE_CIRLE and sends "01",
            // shareType 5 selects SHARE_QQ and sends "02", and shareType 0 sends "".
            String channel = "";
            if (shareType == 5) {
                channel = SHARE_QQ;
            } else if (shareType == 1) {
                channel = SHARE_QZONE;
            } else if (shareType == 3) {
                channel = SHARE_CIRLE;
            } else if (shareType == 2) {
                channel = SHARE_WECHAT;
            } else if (shareType == 4) {
                channel = SHARE_WEIBO;
            }
            // Argument order is auth id, dynamicId, orgId, channel, and the call goes through the
            // RecommendApi built in the constructor.
            mApi.recordDyShare(UserRepository.getInstance().getAuthId(),dynamicId, orgId, channel).enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    BaseResponseBean bean = response.body();
                    // A null body logs nothing, so a non-2xx reply leaves no trace in the log.
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            LogUtils.i("统计动态分享", "分享成功");
                        } else {
                            LogUtils.i("统计动态分享", "分享失败"+bean.errmsg);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    LogUtils.i("统计动态分享", "分享失败"+t.getMessage());
                }
            });
        }
    }

    @Override
    public void replyDynamicComment(String reportingUid, String callId, String commentId, String content, String userId, String nickname, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.replyDynamicComment(reportingUid,callId,commentId,content,userId,nickname, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError(t.getMessage()+"当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void reportCall(int businessType, String objectId, String orgId, String cateId, String content, final BaseCallback<BaseResponseBean> callback) {
        // Stays empty unless the user is logged in, so an anonymous report is still sent, with an
        // empty reporter uid, rather than being blocked.
        String reportingUid="";
        if(UserRepository.getInstance().userIsLogin()){
            reportingUid=UserRepository.getInstance().getUid();
        }
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.reportCall(businessType,objectId,orgId,reportingUid,cateId,content, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError(t.getMessage()+"当前网络不可用或连接不到服务器");
            }
        });
    }

    /**关注机构*/
    @Override
    public void followOrg(String orgId, final BaseCallback<BaseResponseBean> callback){
        OrgDetailDataSource mRemote = new OrgDetailDataSource();
        mRemote.addmyConcern(orgId, new Callback<AttendResponseBean>() {
            @Override
            public void onResponse(Call<AttendResponseBean> call, Response<AttendResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void removeFollow(String orgId, final BaseCallback<BaseResponseBean> callback) {
        OrgDetailDataSource mRemote = new OrgDetailDataSource();
        mRemote.delRbiMyConcern(orgId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void requestConcernOrgNum(final BaseCallback<ConcernOrgNumBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.requestConcernOrgNum(new Callback<ConcernOrgNumBean>() {
            @Override
            public void onResponse(Call<ConcernOrgNumBean> call, Response<ConcernOrgNumBean> response) {
                ConcernOrgNumBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<ConcernOrgNumBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void loginUserShield(int targetUid, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.loginUserShield(targetUid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void noLoginUserShield(int targetUid, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.noLoginUserShield(targetUid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * 机构详情页删除动态
     * @param dynamicId
     * @param callback
     */
    @Override
    public void setDeleteDynamic(String dynamicId, final BaseCallback<BaseResponseBean> callback) {
        // Deletes a dynamic through RecommendFirstDataSource.setDeleteDynamic, and the caller
        // learns the result only through the callback.
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.setDeleteDynamic(dynamicId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void personDeleteDynamic(String dynamicId, final BaseCallback<BaseResponseBean> callback) {
        // Deletes a dynamic through a separate data-source method, personDeleteDynamic, with the
        // same reply mapping.
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.personDeleteDynamic(dynamicId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void setDeleteCallComment(String commentId, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.setDeleteCallComment(commentId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean dynamicBean = response.body();
                if(dynamicBean != null){
                    if(dynamicBean.isSucceed()){
                        callback.onSucceed(dynamicBean);
                    }else{
                        callback.onError(dynamicBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void setDeleteDynamicComment(String dynamicId, String commentId, final BaseCallback<BaseResponseBean> callback) {
        RecommendFirstDataSource mRemote = new RecommendFirstDataSource();
        mRemote.setDeleteDynamicComment(dynamicId, commentId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean dynamicBean = response.body();
                if(dynamicBean != null){
                    if(dynamicBean.isSucceed()){
                        callback.onSucceed(dynamicBean);
                    }else{
                        callback.onError(dynamicBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getNewMessageCommentAndPraise(BaseCallback<NewMessageCommentAndPraiseCountBean> callback) {
        RequestUtils.createService(NormalConcernNewMessageApi.class).getCommentAndPraiseCount(UserRepository.getInstance().getAuthId()).enqueue(new Callback<NewMessageCommentAndPraiseCountBean>() {
            @Override
            public void onResponse(Call<NewMessageCommentAndPraiseCountBean> call, Response<NewMessageCommentAndPraiseCountBean> response) {
                NewMessageCommentAndPraiseCountBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewMessageCommentAndPraiseCountBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
