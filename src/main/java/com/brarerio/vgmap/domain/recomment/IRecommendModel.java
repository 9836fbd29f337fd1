/*
 * Declares the asynchronous operations behind recommendation and topic screens: liking calls,
 * dynamics and comments, posting, replying to and deleting comments, reporting content, following
 * organizations, shielding users and fetching counts. Every method returns nothing, and all but
 * recordDyShare deliver their outcome through a BaseCallback, so callers act in onSucceed or
 * onError rather than on a return value.
 */
package com.brarerio.vgmap.domain.recomment;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentAndPraiseCountBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;

public interface IRecommendModel {
    void setCallZan(String uid, BaseCallback<BaseResponseBean> callback);

    void setDynamicZan(String uid, BaseCallback<BaseResponseBean> callback);

    void setCommentCall(String reportingUid ,String callId,String content,String userId,String nickname,BaseCallback<BaseResponseBean> callback);

    void replyCallComment(String reportingUid ,String callId,String commentId,String content,String userId,String nickname,BaseCallback<BaseResponseBean> callback);

    void setCommentCallZan(String uid, BaseCallback<BaseResponseBean> callback);

    void deleteCommentCall(String buid , String fuid , String cuid, BaseCallback<BaseResponseBean> callback);

    void setCommentDynamicZan(String uid, BaseCallback<BaseResponseBean> callback);

    void releaseDynamicComment(String reportingUid ,String callId,String content,String userId,String nickname,BaseCallback<BaseResponseBean> callback);

    /**
     * Takes no callback, so a caller gets no signal on whether the share was recorded.
     */
    void recordDyShare(String dynamicId, int shareType, String name);

    void replyDynamicComment(String reportingUid ,String callId,String commentId,String content,String userId,String nickname,BaseCallback<BaseResponseBean> callback);

    /**
     * Arguments bind by position, so check the implementing class for how each of the five values
     * is forwarded.
     */
    void reportCall(int businessType,String objectId,String orgId,String content,String picpaths,BaseCallback<BaseResponseBean> callback);

    void requestConcernOrgNum(BaseCallback<ConcernOrgNumBean> callback);

    void followOrg(String orgId, BaseCallback<BaseResponseBean> callback);

    void removeFollow(String orgId, BaseCallback<BaseResponseBean> callback);

    /**
     * Neither shield variant is guarded by a login check in the implementing class, so the caller
     * chooses which one applies.
     */
    void loginUserShield(final int targetUid ,final BaseCallback<BaseResponseBean> callback);

    void noLoginUserShield(int targetUid ,BaseCallback<BaseResponseBean> callback);

    void setDeleteDynamic(String dynamicId ,BaseCallback<BaseResponseBean> callback);

    void personDeleteDynamic(String dynamicId ,BaseCallback<BaseResponseBean> callback);

    void setDeleteCallComment(String commentId ,BaseCallback<BaseResponseBean> callback);

    /**
     * The two strings are passed on by position, so keep their order in step with the implementing
     * class.
     */
    void setDeleteDynamicComment(String commentId,String name,BaseCallback<BaseResponseBean> callback);

    void getNewMessageCommentAndPraise(BaseCallback<NewMessageCommentAndPraiseCountBean> callback);
}
