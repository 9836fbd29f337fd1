/*
 * Wraps the entry requests for one caid: details, last entry time, cancellation, records, top info
 * and a fullness check. Each method reads the current auth id from UserRepository at call time and
 * enqueues at once, so results follow whoever is logged in then. Some API methods take the auth id
 * first and others take caid first. The argument order here must match each API method.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.MyEntryApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyEntryDetailBean;
import com.brarerio.vgmap.bean.MyEntryDetailTopInfoBean;
import com.brarerio.vgmap.bean.MyEntryLastTimeBean;
import com.brarerio.vgmap.bean.MyEntryRecordBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class MyEntryDataSource {
    private MyEntryApi service= RequestUtils.createService(MyEntryApi.class);
    public void getMyEntryDetail(String caid, Callback<MyEntryDetailBean> callback){
        service.getMyEntryDetail(UserRepository.getInstance().getAuthId(),caid).enqueue(callback);
    }
    public void getLastEntryTime(String caid, Callback<MyEntryLastTimeBean> callback){
        service.getLastTime(caid,UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
    public void cancleMyEntry(String caid, Callback<BaseResponseBean> callback){
        service.cancleMyEntry(UserRepository.getInstance().getAuthId(),caid).enqueue(callback);
    }
    public void getMyEntryLst(String caid, Callback<MyEntryRecordBean> callback){
        // This is the only call that also sends the user's phone number.
        service.getMyEntryList(UserRepository.getInstance().getAuthId(),UserRepository.getInstance().getUserPhone(),caid).enqueue(callback);
    }
    public void getMyEntryTopInfo(String caid, Callback<MyEntryDetailTopInfoBean> callback){
        service.getEntryTopInfo(UserRepository.getInstance().getAuthId(),caid).enqueue(callback);
    }
    public void judgeIfThisIsFull(String caid, Callback<BaseResponseBean> callback){
        service.getIfThisIsFull(caid,UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
}
