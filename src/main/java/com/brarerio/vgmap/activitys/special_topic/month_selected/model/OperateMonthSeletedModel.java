/*
 * Declares the network operations behind the month-selected post screens: publishing and editing a
 * post, fetching one post's detail, the assist operations on a post or a comment, collecting a
 * post, commenting with or without pictures, and deleting three kinds of comments. Every result or
 * error message comes back through a BaseCallback.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.UploadCommentData;

public interface OperateMonthSeletedModel {
    void monthSelectedUpload(UploadSelecedData data, BaseCallback<BaseResponseBean> callback);
    void monthSelectedEdited(PostPublishData data,  BaseCallback<BaseResponseBean> callback);

    void getMonthSelectedBean(String postId,  BaseCallback<ForumsPostDetailBean> callback);

    void assistPostOperate(String postId, String userId,String flag , BaseCallback<BaseResponseBean> callback);

    void assistCommentOperate(String commentId, String content, String target, BaseCallback<BaseResponseBean> callback);

    void collectPostOperate(String postId, String userId, BaseCallback<BaseResponseBean> callback);

    /**
     * When called from uploadAndComment in the implementation, ouid receives
     * UploadCommentData.commentId and target receives its type.
     */
    void commentPostDetail(String postId, String ouid, String userId, String content,String picjson, String target,BaseCallback<BaseResponseBean> callback);

    void uploadAndComment(UploadCommentData data, BaseCallback<BaseResponseBean> callback);

    void deleteMonthComment(String id, BaseCallback<BaseResponseBean> callback);

    void deleteTeacherComment(String id, BaseCallback<BaseResponseBean> callback);

    void deleteCourseComment(String id, BaseCallback<BaseResponseBean> callback);
}
