/*
 * Declares the nearby-feed actions: publishing topics, posts, comments and replies, praising,
 * attention, deleting, topping, and fetching new comment and praise counts. Each is sent
 * asynchronously and its outcome goes to a typed callback. Callers pass only target ids and
 * content, and the user's identity is not a parameter.
 */
package com.brarerio.vgmap.domain.nearby;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByPublishData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentAndPraiseCountBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;

public interface INearByModel {

    void publishTopic(NearByPublishData nearByPublishData, BaseCallback<BaseResponseBean> callBack);

    void publishDynamic(NearByPublishData nearByPublishData, BaseCallback<BaseResponseBean> callBack);

    /**
     * Parameter order here is content, lname, gps, bigUrl; the implementation reorders them for
     * the API call.
     */
    void publishDynamicComment(String dynamicId, String content, String lname, String gps, String bigUrl, BaseCallback<BaseResponseBean> callBack);

    void praiseDynamicComment(String dynamicId, BaseCallback<BaseResponseBean> callBack);

    /**
     * The implementation reads markerListBean only when the user has an organization identity, and
     * in that case it must not be null.
     */
    void publishDynamicReply(String dynamicId, String replyId, String content, String lname, MarkerListBean markerListBean, BaseCallback<BaseResponseBean> callBack);

    void praiseDynamic(String dynamicId, BaseCallback<BaseResponseBean> callBack);

    void attentionTopic(String dynamicId, BaseCallback<BaseResponseBean> callBack);

    void deleteDynamic(String dynamicId, BaseCallback<BaseResponseBean> callBack);

    void deleteTopic(String dynamicId, BaseCallback<BaseResponseBean> callBack);

    void deleteCommentOrReply(String id, BaseCallback<BaseResponseBean> callBack);

    void toppingDynamic(String id, BaseCallback<BaseResponseBean> callBack);

    void getNewMesageCommentAndPraiseCount(BaseCallback<NewMessageCommentAndPraiseCountBean> callBack);
}
