/*
 * Wraps the invitation requests used around login. They fetch the newest invitation for the
 * current auth id, accept one with a token, organisation id and phone, and check an invitation
 * code against an organisation. Each call enqueues at once and reports to the caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.InvitationLoginApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InvitationLoginBean;
import com.brarerio.vgmap.bean.InviteValidBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class InvitationLoginDataSource {
    private InvitationLoginApi service= RequestUtils.createService(InvitationLoginApi.class);
    public void findNewInvite(Callback<InvitationLoginBean> callback){
        service.findNewInvite(UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
    /**
     * Unlike findNewInvite, this sends no auth id, only the values passed in.
     */
    public void acceptInvite(String token,String orgid,String phone,Callback<BaseResponseBean> callback){
        service.acceptInvite(token,orgid,phone).enqueue(callback);
    }
    public void checkInviteHasShoper(String invcode,String orgid, Callback<InviteValidBean> callback){
        service.checkInviteHasShoper(invcode,orgid).enqueue(callback);
    }
}
