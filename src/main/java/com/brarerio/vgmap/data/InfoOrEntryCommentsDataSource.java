/*
 * Sends comment, reply and delete requests for a news item or entry to the comments API. The
 * constructor fixes the caller's identity once. A logged-in user sends their uid with role type
 * "01"; anyone else sends the device UUID with role type "02". Every add or reply call passes uid,
 * deviceid and roletype together, so one of the first two is always null. Deletion instead reads
 * the auth id at call time, not the identity captured here.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.InfoOrEntryCommentsApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class InfoOrEntryCommentsDataSource {
    private InfoOrEntryCommentsApi mApi= RequestUtils.createService(InfoOrEntryCommentsApi.class);
    private String uid;
    private String deviceid;
    private String roletype;
    private final static String USER="01";
    private final static String VISITOR="02";
    /**
     * Runs once, so a login or logout after construction does not change the identity that later
     * calls send.
     */
    public InfoOrEntryCommentsDataSource(){
        if (UserRepository.getInstance().userIsLogin()){
            uid=UserRepository.getInstance().getUser().getUserBean().user.uid;
            roletype=USER;
        }else{
            deviceid= UUIDUtil.getMyUUID(MyApplication.getContext());
            roletype=VISITOR;
        }
    }
    public void addComments(String nid, int toorgid, String torbiid, String discContent, Callback<BaseResponseBean> callback){
        mApi.addComments(nid,toorgid,torbiid,uid,deviceid,discContent,roletype).enqueue(callback);
    }
    public void addReply(InfoOrEntryCommentsBean.ListBean listBean, String reply, Callback<BaseResponseBean> callback){
        // Replies to a top-level comment: the comment's id is the target, and its author's uid and
        // deviceid tell the server who is answered.
        mApi.addReply(listBean.nid,listBean.torbiid,listBean.toorgid,uid,deviceid,reply,roletype,listBean.id,listBean.uid,listBean.deviceid).enqueue(callback);
    }
    public void setReplytoReply(InfoOrEntryCommentsBean.ListBean.ReplysBean replysBean, String content, Callback<BaseResponseBean> callback) {
        // Uses the same endpoint as addReply but passes the reply's toid as the target, with the
        // reply author's uid and deviceid.
        mApi.addReply(replysBean.nid,replysBean.torbiid,replysBean.toorgid,uid,deviceid,content,roletype,replysBean.toid,replysBean.uid,replysBean.deviceid).enqueue(callback);
    }
    public void setDeleteComment(String nid, Callback<BaseResponseBean> callback){
        mApi.deleteCaomment(UserRepository.getInstance().getAuthId(),nid).enqueue(callback);
    }
}
