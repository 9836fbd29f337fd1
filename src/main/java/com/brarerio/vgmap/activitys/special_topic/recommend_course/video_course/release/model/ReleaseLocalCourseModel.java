package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * Release and edit operations for good courses; each reports through the callback once the server
 * answers.
 */
public interface ReleaseLocalCourseModel {

    /**
     * 发布视频课程
     * @param orgId    机构id
     * @param subjectId  课程id
     */
    void releaseLocalVideoCourse(String videoPath,String videoCover,String title,String introduce,String orgId,String subjectId,
                            BaseCallback<BaseForumsResponseBean> callback);

    /**
     * 发布图文课程
     * @param orgId       机构id
     * @param imgUrls     图片的链接
     * @param content     图文论坛的内容
     */
    void releaseImageTextCourse(String title,String content,String imgUrls,String orgId,
                           BaseCallback<BaseForumsResponseBean> callback);

    /**
     * 发布链接
     * @param linkUrl 链接地址
     * @param coverImgUrl 封面图片地址
     */
    void releaseLinkCourse(String title,String linkUrl,String coverImgUrl,String orgId,
                      BaseCallback<BaseForumsResponseBean> callback);

    /**
     * 编辑视频课程
     * @param courseId 课程id
     * @param videoUrl 视频的地址
     * @param videoCover 视频封面图片地址
     * @param title 标题
     * @param introduce 课程简介
     * @param orgId  最终发布到的机构
     */
    void editLocalVideoCourse(String courseId,String videoUrl, String videoCover, String title, String introduce, String orgId, String tid,
                                     final BaseCallback<BaseResponseBean> callback);

    /**
     * 编辑图文课程
     * @param courseId 问答id
     * @param title    标题
     * @param content  内容
     * @param orgId    发布的机构id
     * @param tid      编辑的问答id
     */
    void editImageTextCourse(String courseId, String title, String content, String orgId, String tid,
                                    final BaseCallback<BaseResponseBean> callback);

    /**
     * 编辑链接课程
     * @param courseId 链接id
     * @param title    标题
     * @param linkUrl  链接地址
     * @param orgId    发布的机构id
     * @param tid      编辑的链接id
     */
    void editLinkCourse(String courseId, String title, String linkUrl, String orgId, String tid,
                               final BaseCallback<BaseResponseBean> callback);

}
