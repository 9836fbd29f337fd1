/*
 * Sends colleague invitations for an organisation and loads its invitation history into LiveData.
 * inviteColleague passes the current auth id with the invitation and leaves the result to the
 * caller. getInviteList writes the response into one LiveData field, and every call returns that
 * same field. Repeated calls therefore refresh a single observable.
 */
package com.brarerio.vgmap.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.api.InviteColleagueApi;
import com.brarerio.vgmap.bean.HistoryInvitaRecordBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteColleagueDataSource {
    private InviteColleagueApi service= RequestUtils.createService(InviteColleagueApi.class);
    private MutableLiveData<HistoryInvitaRecordBean> historyInvitaRecordBeanLiveData=new MutableLiveData<>();
    public void inviteColleague(String orgid,String phone,String role,String name,Callback callback){
        service.inviteColleague(name,phone,orgid,role, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
    public LiveData<HistoryInvitaRecordBean> getInviteList(String orgid){
        service.getInviteList(orgid).enqueue(new Callback<HistoryInvitaRecordBean>() {
            @Override
            public void onResponse(Call<HistoryInvitaRecordBean> call, Response<HistoryInvitaRecordBean> response) {
                // A response with no body, such as an HTTP error, sets null for observers.
                historyInvitaRecordBeanLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<HistoryInvitaRecordBean> call, Throwable t) {

            }
        });
        // Returned before the request finishes; observers get a value only once onResponse runs.
        return historyInvitaRecordBeanLiveData;
    }
}
