/*
 * Sends teacher recommendation, teacher edit and teacher detail requests through one Retrofit
 * service built in the constructor, and turns each asynchronous reply into a call on the caller's
 * BaseCallback. Both write methods turn a zero grade into null and append province, city and area
 * codes, each looked up from the district that GpsManager returns. All three methods map replies
 * the same way: a successful body goes to onSucceed, an unsuccessful body passes its errmsg to
 * onError, and a missing body or a transport failure yields one fixed message.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher.model;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.api.RecommendTeacherApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendTeacherModelImpl implements RecommendTeacherModel {

    /**
     * Each call on this proxy builds a new Call, so this one instance serves every request below.
     */
    private RecommendTeacherApi mApi;

    public RecommendTeacherModelImpl() {
        mApi = RequestUtils.createService(RecommendTeacherApi.class);
    }

    /**
     * Arguments are forwarded by position to recommendTeacher; since nearly all are Strings, two
     * swapped arguments still compile, so the order must match the service method's parameter
     * list.
     */
    @Override
    public void commitRecommendTeacher(String name, String sex, String urls
            , String introduce, String tags, String school, String start, String years
            , String career, String staffid, String contacts, String mobile
            , String orgname, String entityid, String token, String validate, int grade,String topid
            , BaseCallback<BaseResponseBean> mBaseCallback) {

        // Grade 3 is sent as "3", while grade 0 is sent as null rather than "0".
        String level = grade == 0? null: String.valueOf(grade);

        mApi.recommendTeacher(name, sex, urls, introduce, tags, school, start, years
                , career, staffid, contacts, mobile, orgname, entityid, token
                , validate, level,topid
                , LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault())
                , LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveDistrictWithDeault())
                , LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault())
        ).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // When the body is null the caller is given the same fixed error message as a
                // transport failure.
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        mBaseCallback.onSucceed(responseBean);
                    } else {
                        mBaseCallback.onError(responseBean.errmsg);
                    }
                } else {
                    mBaseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // The Throwable is dropped; a timeout or a lost connection reaches the caller as
                // the same fixed message.
                mBaseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void editTeacher(String id, String name, String url, String contacts, String mobile, String tags, String introduce,
                            String reason, String level, String nativetitle, String novohrbutservice, String country,
                            String province, String city, String disname, int grade, String orgname,
                            BaseCallback<BaseResponseBean> mBaseCallback) {
        // The String level argument is forwarded unchanged, and the grade is sent as a separate
        // value, level2, after disname; grade 0 again becomes null.
        String level2 = grade == 0? null: String.valueOf(grade);

        mApi.editTeacher(id, name, url, contacts, mobile, tags, introduce, reason, level,
                nativetitle, novohrbutservice, country, province, city, disname, level2,orgname
               , LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault())
                , LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveDistrictWithDeault())
                , LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault())
        ).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        mBaseCallback.onSucceed(responseBean);
                    } else {
                        mBaseCallback.onError(responseBean.errmsg);
                    }
                } else {
                    mBaseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                mBaseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getTeacherDetaiil(String id,BaseCallback<TeacherDetailListBean> mBaseCallback) {

        // Only the id is sent, with no location codes; the reply is mapped to the callback exactly
        // as in the two write methods.
        mApi.getTeacherDetail(id)
                .enqueue(new Callback<TeacherDetailListBean>() {
                    @Override
                    public void onResponse(Call<TeacherDetailListBean> call, Response<TeacherDetailListBean> response) {
                        TeacherDetailListBean responseBean = response.body();
                        if (responseBean != null) {
                            if (responseBean.isSucceed()) {
                                mBaseCallback.onSucceed(responseBean);
                            } else {
                                mBaseCallback.onError(responseBean.errmsg);
                            }
                        } else {
                            mBaseCallback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<TeacherDetailListBean> call, Throwable t) {
                        mBaseCallback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
