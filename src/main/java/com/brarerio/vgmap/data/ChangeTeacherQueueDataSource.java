/*
 * Sends a teacher queue change to the server through a Retrofit service. The current user's auth
 * id is attached, so the caller supplies only tcid, order and a callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.ChangeTeacherQueueApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class ChangeTeacherQueueDataSource {

	private ChangeTeacherQueueApi service;

	public ChangeTeacherQueueDataSource(){
		service = RequestUtils.createService(ChangeTeacherQueueApi.class);
	}

	/**
	 * Runs asynchronously, and the callback gets the server's base response. The auth id is read
	 * from UserRepository at call time, not at construction, so it follows any login change.
	 */
	public void changeTeacherQueue(String tcid,String order,Callback<BaseResponseBean> callback){
		service.changeTeacherQueue(UserRepository.getInstance().getAuthId(),tcid,order).enqueue(callback);
	}

}
