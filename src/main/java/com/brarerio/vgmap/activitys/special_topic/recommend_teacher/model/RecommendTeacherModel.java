/*
 * Declares the asynchronous teacher operations: submitting a recommended teacher, editing an
 * existing one by id, and loading a teacher's detail. Each reports its outcome through a
 * BaseCallback instead of a return value.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher.model;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * 推荐老师：提交、编辑和获取老师详情
 */
public interface RecommendTeacherModel {

    /**
     * Every field is a separate argument in a fixed order, with grade as the only int. Callers
     * must keep that order, since nearly all parameters share the String type.
     */
    void commitRecommendTeacher(String name, String sex, String urls
            , String introduce, String tags, String school, String start, String years
            , String career, String staffid, String contacts, String mobile
            , String orgname, String entityid, String token, String validate, int grade, String topid
            , BaseCallback<BaseResponseBean> mBaseCallback);

    void editTeacher(String id, String name, String url, String contacts, String mobile, String tags, String introduce,
                     String reason, String level, String nativetitle, String novohrbutservice, String country,
                     String province, String city, String disname, int grade, String orgname,
                     BaseCallback<BaseResponseBean> mBaseCallback);

    void getTeacherDetaiil(String id, BaseCallback<TeacherDetailListBean> mBaseCallback);
}
