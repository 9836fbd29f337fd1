/*
 * Wraps GetInteractDetailApi for interaction posts: detail and comment-detail reads, priseInteract
 * and dissInteract, comments, replies and deletion. Every call prepends the current auth id. The
 * two read calls unpack org and location fields from an OrgInteractListBean.ListBean.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.GetInteractDetailApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InteractCommentBean;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;
import com.brarerio.vgmap.bean.OrgInteractListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class GetInteractDataSource {

    private GetInteractDetailApi mApi;

    public GetInteractDataSource(){
        mApi = RequestUtils.createService(GetInteractDetailApi.class);
    }


    /**
     * bean.id is sent as the interaction id, followed by visible, orgid, lng, lat, province, city,
     * then rbiotype before trade.
     */
    public void getInteractDetail(OrgInteractListBean.ListBean bean, Callback<OrgInteractDetailBean> mCallback){

        mApi.getInteractDetail(UserRepository.getInstance().getAuthId(),bean.id,bean.visible,bean.orgid,bean.lng,bean.lat,bean.rbiprovince,bean.rbicity,bean.rbiotype,bean.trade).enqueue(mCallback);
    }

    /**
     * Sends only the auth id and the interaction id.
     */
    public void priseInteract(int id, Callback<BaseResponseBean> mCallback){

        mApi.priseInteract(UserRepository.getInstance().getAuthId(),id).enqueue(mCallback);
    }

    /**
     * Same shape as priseInteract but calls the API's dissInteract.
     */
    public void dissInteract(int id,Callback<BaseResponseBean> mCallback){

        mApi.dissInteract(UserRepository.getInstance().getAuthId(),id).enqueue(mCallback);
    }

    /**
     * comment is the first parameter here but goes last to the API, after reason. The other values
     * pass through unchanged.
     */
    public void commentInteract(String comment, int rbiid, int type, String nid,String orgid, int intid,String reason, Callback<BaseResponseBean> mCallback){

        mApi.commentInteract(UserRepository.getInstance().getAuthId(),rbiid,type,nid,orgid,intid,reason,comment).enqueue(mCallback);

    }

    /**
     * Same argument order as commentInteract, with replyid and replyname appended after the
     * comment.
     */
    public void replyComment(String comment, int rbiid, int type, String nid,String orgid, int intid,String reason, int replyid,String replyname, Callback<BaseResponseBean> mCallback){

        mApi.replyComment(UserRepository.getInstance().getAuthId(),rbiid,type,nid,orgid,intid,reason,comment,replyid,replyname).enqueue(mCallback);

    }

    /**
     * orgid is sent together with the interaction id.
     */
    public void deleteInteract(int id,String orgid,Callback<BaseResponseBean> mCallback){

        mApi.deleteInteract(UserRepository.getInstance().getAuthId(),id,orgid).enqueue(mCallback);
    }

    /**
     * Uses intid rather than bean.id. Trade is sent before rbiotype, the reverse of
     * getInteractDetail, so keep each order in step with its own API method.
     */
    public void getCommentDetail(OrgInteractListBean.ListBean bean, int intid, Callback<InteractCommentBean> mCallback){

        mApi.getInteractCommentDetail(UserRepository.getInstance().getAuthId(),intid,bean.visible,bean.orgid,bean.lng,bean.lat,bean.rbiprovince,bean.rbicity,bean.trade,bean.rbiotype).enqueue(mCallback);
    }
}
