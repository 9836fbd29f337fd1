/*
 * Sends the edit, delete and add requests for one job posting, each asynchronously through a
 * Retrofit service that is built once in the constructor. Each request passes the current user's
 * auth id from UserRepository as its first argument. Each reply is mapped onto the two-method
 * BaseCallback in the same way. A body whose isSucceed() is true goes to onSucceed, and a body
 * that reports failure goes to onError with its errmsg. A missing body or a transport failure goes
 * to onError with one fixed network message.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit;

import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.AddJobReposeBean;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.api.EditRecuitApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditRecruitModelImpl implements EditRecruitModel {

    /**
     * Service proxy created once for each model instance and shared by all three requests.
     */
    private EditRecuitApi mApi;

    public EditRecruitModelImpl(){
        mApi = RequestUtils.createService(EditRecuitApi.class);
    }

    /**
     * Sends every editable field of bean, with rbiid as a string and bean.jobid naming the
     * posting. pushdate, orglogo and rbioname are not sent. The presenter calls this only once
     * jobid is known, and gets a jobid from addRecruit first when it is empty.
     */
    @Override
    public void editRecruit(JobBean.ListBean bean,int rbiid, BaseCallback<BaseResponseBean> callback) {
        mApi.editJob(UserRepository.getInstance().getAuthId() ,String.valueOf(rbiid)
                ,bean.title
                ,bean.langskill
                ,bean.education
                ,bean.wplace
                ,bean.wyears
                ,bean.descrip
                ,bean.hremail
                ,bean.ps
                ,bean.jobid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // A null body (for example a non-2xx response) is reported through onError.
                if(bean != null){
                    // isSucceed comes from BaseResponseBean. On failure the server's errmsg is
                    // passed to the caller unchanged.
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Transport failures such as no connection or a timeout give the same message as a
                // null body, so callers cannot tell the two cases apart.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Deletes the posting with jobId for the current user. The caller learns only success or the
     * errmsg.
     */
    @Override
    public void deleteRecruit(String jobId, BaseCallback<BaseResponseBean> callback) {
        // Same reply handling as editRecruit: a null body is reported through onError.
        mApi.deleteJob(UserRepository.getInstance().getAuthId() ,jobId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Asks the server to create a posting under rbiId. The reply's jobid is what the presenter
     * writes into the bean before saving the fields through editRecruit.
     */
    @Override
    public void addRecruit(String rbiId, BaseCallback<AddJobReposeBean> callback) {
        mApi.addJob(UserRepository.getInstance().getAuthId() ,rbiId).enqueue(new Callback<AddJobReposeBean>() {
            @Override
            public void onResponse(Call<AddJobReposeBean> call, Response<AddJobReposeBean> response) {
                AddJobReposeBean bean = response.body();
                if(bean != null){
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<AddJobReposeBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
