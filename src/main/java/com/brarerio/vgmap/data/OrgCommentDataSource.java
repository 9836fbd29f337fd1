/*
 * Posts comment and like actions on organisations. Each method enqueues one OrgCommentApi call,
 * adding the signed-in auth id read from UserRepository at call time, and passes the result
 * straight to the caller's callback; the methods share no state apart from the service, so they
 * may be called in any order.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.OrgCommentApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class OrgCommentDataSource {

    OrgCommentApi commentApi = RequestUtils.createService(OrgCommentApi.class);


    //添加机构评论
    public void addOrgComment(String orgId, String content, Callback<BaseResponseBean> callback) {

        // Adding a comment also sends this device's UUID, as do the organisation like call and the
        // comment like and unlike calls.
        commentApi.addOrgComment(UserRepository.getInstance().getAuthId(), UUIDUtil.getMyUUID(MyApplication.getContext()), orgId, content).enqueue(callback);

    }

    //删除机构评论
    public void deleteOrgComment(String rbiid, String commentId, Callback<BaseResponseBean> callback) {

        // Deleting a comment sends the auth id, the organisation and the comment id, but no device
        // UUID.
        commentApi.deleteOrgComment(UserRepository.getInstance().getAuthId(), rbiid, commentId).enqueue(callback);

    }

    //喜欢机构
    public void addOrgLike(String rbiid, String targetUid, Callback<BaseResponseBean> callback) {

        commentApi.addOrgLike(UserRepository.getInstance().getAuthId(), UUIDUtil.getMyUUID(MyApplication.getContext()), rbiid, targetUid).enqueue(callback);

    }

    //喜欢评论
    public void addCommentLike(String commentId, Callback<BaseResponseBean> callback) {

        commentApi.addCommentLike(UserRepository.getInstance().getAuthId(), UUIDUtil.getMyUUID(MyApplication.getContext()), commentId).enqueue(callback);

    }

    //取消喜欢评论
    public void deleteCommentLike(String commentId, Callback<BaseResponseBean> callback) {

        commentApi.deleteCommentLike(UserRepository.getInstance().getAuthId(), UUIDUtil.getMyUUID(MyApplication.getContext()), commentId).enqueue(callback);

    }

    //回复机构评论
    public void addOrgCommentReply(String rbiid, String commentId, String replyUid, String content, Callback<BaseResponseBean> callback) {

        // A reply names the comment and the replied-to user by replyUid; like comment deletion, it
        // carries no device UUID.
        commentApi.addReplyOrgComment(UserRepository.getInstance().getAuthId(), rbiid, commentId, replyUid, content).enqueue(callback);

    }

}
