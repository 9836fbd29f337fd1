/*
 * Declares the post-detail network actions (liking a post or comment, commenting with optional
 * pictures, collecting a post and deleting a comment), and each one reports asynchronously through
 * a BaseCallback of BaseResponseBean.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.UploadCommentData;

public interface PostDetailModel {

    void assistPostOperate(String postId, String status, BaseCallback<BaseResponseBean> callback);

    void assistCommentOperate(String commentId, String status, BaseCallback<BaseResponseBean> callback);

    void commentPostDetail(String postId, String commentId, String userId, String content, String picJson, String type, BaseCallback<BaseResponseBean> callback);

    /**
     * Takes one UploadCommentData bundle, which may hold pictures to upload first.
     */
    void uploadAndComment(final UploadCommentData commentData, final BaseCallback<BaseResponseBean> callback);

    void collectPostOperate(String postId, String type, String status, BaseCallback<BaseResponseBean> callback);

    void deleteDetailComment(String commentId, BaseCallback<BaseResponseBean> callback);
}
