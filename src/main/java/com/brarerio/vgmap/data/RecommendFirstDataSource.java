/*
 * Thin wrappers over the recommend API for likes, comments, replies, deletions, reports and
 * shielding on calls and organisation dynamics. Each method makes one call on the RecommendApi
 * service and passes the caller's callback to enqueue. Most prepend the auth id read at call time.
 * getStudentCallDetail, reportCall and personDeleteDynamic send none, and noLoginUserShield sends
 * the device UUID instead.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.InformationOrEntryApi;
import com.brarerio.vgmap.api.RecommendApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.bean.StudentCallDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class RecommendFirstDataSource {


    private RecommendApi service;
    private InformationOrEntryApi mApi;

    public RecommendFirstDataSource(){
        service = RequestUtils.createService(RecommendApi.class);
        mApi = RequestUtils.createService(InformationOrEntryApi.class);
    }

    /**
     * Sends a like for a call, keyed by callid and the current user.
     */
    public void setCallZanType(String callid, Callback<BaseResponseBean> callback){
        service.setCallZan(UserRepository.getInstance().getAuthId(),callid).enqueue(callback);
    }

    /**
     * This works like setCallZanType but for an organisation dynamic, keyed by its id.
     */
    public void setOrgDynamicCallType(String id, Callback<BaseResponseBean> callback){
        service.setOrgDynamicZan(UserRepository.getInstance().getAuthId(),id).enqueue(callback);
    }

    public void releaseDynamicComment(String callid, String cuserbid,String content,String ruserbcname,
                                String ruserb,Callback<BaseResponseBean> callback){
        // Posts a top-level comment on a dynamic; ruserbcname and ruserb are forwarded unchanged
        // after the content.
        service.releaseDynamicComment(UserRepository.getInstance().getAuthId(), callid, cuserbid, content, ruserbcname, ruserb).enqueue(callback);
    }

    public void replyDynamicComment(String id, String callid, String cuserbid,String content,String ruserbcname,
                              String ruserb,Callback<BaseResponseBean> callback){
        // This differs from releaseDynamicComment only by the extra id, which is sent right after
        // the auth id.
        service.replyDynamicComment(UserRepository.getInstance().getAuthId(), id, callid, cuserbid, content, ruserbcname, ruserb).enqueue(callback);
    }

    public void setCommentZan(String id, Callback<BaseResponseBean> callback){
        service.setCommentZan(UserRepository.getInstance().getAuthId(),id).enqueue(callback);
    }

    public void getStudentCallDetail(String callid,String orgid,Callback<StudentCallDetailBean> callback){
        // Fetches the detail of one call by callid and orgid without any user id.
        service.getStudentCallDetail(callid,orgid).enqueue(callback);
    }

    public void setCommentCall(String callid, String cuserbid, String content, String ruserbcname, String ruserb, Callback<BaseResponseBean> callback){
        service.commentCall(UserRepository.getInstance().getAuthId(), callid, cuserbid, content, ruserbcname, ruserb).enqueue(callback);
    }

    /**
     * The comment id comes last here, after the same fields setCommentCall sends.
     */
    public void replyCallComment(String callid, String cuserbid, String content, String ruserbcname, String ruserb, String commentid, Callback<BaseResponseBean> callback){
        service.replyCallComment(UserRepository.getInstance().getAuthId(), callid, cuserbid, content, ruserbcname, ruserb, commentid).enqueue(callback);
    }

    public void setCommentCallZan(String commentid, Callback<BaseResponseBean> callback){
        service.setCallCommentZan(UserRepository.getInstance().getAuthId(), commentid).enqueue(callback);
    }

    public void reportCall(int reportid, String infoid,String uid, String infotype,String accusationtype,String remarks, Callback<BaseResponseBean> callback){
        // The report id is an int, and the reporting uid comes from the caller, not from
        // UserRepository.
        service.reportCall(reportid, infoid, uid, infotype, accusationtype, remarks).enqueue(callback);
    }

    public void requestConcernOrgNum(Callback<ConcernOrgNumBean> callback){
        service.requestConcernOrgNum(UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    public void loginUserShield(int shield, Callback<BaseResponseBean> callback){
        // Logged-in shielding keys the setting to the auth id; noLoginUserShield below keys it to
        // the device UUID from UUIDUtil.
        service.LoginUserShielding(UserRepository.getInstance().getAuthId(),shield).enqueue(callback);
    }

    public void noLoginUserShield(int shield, Callback<BaseResponseBean> callback){
        service.NoLoginUserShielding(UUIDUtil.getMyUUID(MyApplication.getContext()),shield).enqueue(callback);
    }

    public void setDeleteDynamic(String rbiid,Callback<BaseResponseBean> callback){
        service.setDeleteDynamic(UserRepository.getInstance().getAuthId(),rbiid).enqueue(callback);
    }

    public void personDeleteDynamic(String id,Callback<BaseResponseBean> callback){
        // Sends the id with a fixed "00" code and no auth id.
        service.personDeleteDynamic(id,"00").enqueue(callback);
    }

    public void setDeleteCallComment(String rbcid,Callback<BaseResponseBean> callback){
        service.deleteCallComment(UserRepository.getInstance().getAuthId(),rbcid).enqueue(callback);
    }

    public void setDeleteDynamicComment(String rbcid,String rbiid,Callback<BaseResponseBean> callback){
        // The parameters arrive as rbcid then rbiid, but they are sent as rbiid then rbcid after
        // the auth id.
        service.deleteDynamicComment(UserRepository.getInstance().getAuthId(),rbiid,rbcid).enqueue(callback);
    }
}
