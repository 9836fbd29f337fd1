package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.UploadCommentData;

/**
 * Network operations on a good course: details, assists, favourites, comments and comment
 * deletion.
 */
public interface OperateGoodCourseModel {
    /**
     * 获取好课详情
     * @param glid
     * @param callback
     */
    void getGoodCourseDetail(String glid,BaseCallback<ForumsPostDetailBean> callback);

    /**
     * 好课助力
     * @param glid
     * @param delflg
     * @param toUid
     * @param callBack
     */
    void assistPostOperate(String glid, String delflg, String toUid, BaseCallback<BaseResponseBean> callBack);

    /**
     * 好课评论助力
     * @param commentId
     * @param delflg
     * @param toUid
     * @param callBack
     */
    void assistCommentOperate(String commentId,String delflg,String toUid,BaseCallback<BaseResponseBean> callBack);

    /**
     * 评论好课或回复评论
     * @param glid 好课id
     * @param commentId 评论id
     * @param toUid 用户id
     * @param content 评论内容
     * @param picJson 图片json
     * @param type 类型
     * @param callBack 回调
     */
    void commentPostDetail(String glid,String commentId,String toUid,String content,String picJson,String type,BaseCallback<BaseResponseBean> callBack);

    /**
     * 发送带图评论
     * @param data
     * @param callback
     */
    void uploadAndComment(UploadCommentData data, BaseCallback<BaseResponseBean> callback);

    /**
     * 好课收藏
     * @param glid
     * @param delflg
     */
    void collectPostOperate(String glid,String delflg,BaseCallback<BaseResponseBean> callBack);

    /**
     * Deletes a comment owned by the current user; the auth id is added by the implementation.
     */
    void deleteMonthComment(String commentId, BaseCallback<BaseResponseBean> callback);
}
