/*
 * Requests deletion of a teacher by tcid and oid through EditorAddTeacherApi, with the current
 * auth id as the last argument.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.EditorAddTeacherApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class EditorAddTeacherDataSource {

    private EditorAddTeacherApi service;

    public EditorAddTeacherDataSource(){
        service = RequestUtils.createService(EditorAddTeacherApi.class);
    }

    /**
     * Runs asynchronously, and the callback gets the base response. The auth id is read from
     * UserRepository on each call.
     */
    public void deleteTeacher(String tcid, String oid, Callback<BaseResponseBean> callback){
        service.deleteTeacher(tcid,oid,UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
}
