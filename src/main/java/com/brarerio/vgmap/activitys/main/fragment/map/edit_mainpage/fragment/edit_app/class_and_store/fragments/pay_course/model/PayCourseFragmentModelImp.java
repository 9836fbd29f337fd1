/*
 * Runs the paid-course request through Retrofit and turns its result into a single BaseCallback
 * call. RequestUtils creates the service proxy once per instance. Each getPayCourseFragmentList
 * enqueues an asynchronous call, and either onSucceed or onError follows for it, but never both.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayCourseFragmentModelImp implements PayCourseFragmentModel {

    private PayCourseFragmentApi service = RequestUtils.createService(PayCourseFragmentApi.class);

    @Override
    public void  getPayCourseFragmentList(String authId,
                                                   String orgid,
                                                   String appid,
                                                   int pageNo, final BaseCallback<SmallAppPayBean> callback)  {
        // The int page is sent as its decimal text, so page 3 goes out as "3".
        service.getPayCourseFragmentList(authId, orgid, appid, String.valueOf(pageNo)).enqueue(new Callback<SmallAppPayBean>() {
            @Override
            public void onResponse(Call<SmallAppPayBean> call, Response<SmallAppPayBean> response) {
                // body() is null for non-2xx responses or an empty body; that case goes to
                // onError with the HTTP status message.
                SmallAppPayBean listBean= response.body();
                if(listBean == null){
                    callback.onError(response.message());
                    return;
                }
                // A parsed body can still report failure through isSucceed(); in that case the
                // server's errmsg is passed on instead of the bean.
                if(listBean.isSucceed()){
                    callback.onSucceed(listBean);
                }else{
                    callback.onError(listBean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<SmallAppPayBean> call, Throwable t) {
                // Every transport failure maps to one fixed message, and the Throwable is not
                // passed to the callback.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
