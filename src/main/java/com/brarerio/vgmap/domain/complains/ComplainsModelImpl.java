/*
 * Submits complaints about either an interaction or a piece of information by handing the values
 * to a new ComplainDatasource, then maps the Retrofit reply onto a BaseCallback. Both methods
 * handle the reply the same way: a succeeding body goes to onSucceed, a failing one sends its
 * errmsg to onError, and a transport failure sends a fixed network error message.
 */
package com.brarerio.vgmap.domain.complains;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.ComplainDatasource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainsModelImpl implements IComplainsModel {

    /** 投诉（类型， 类型id）
     * */
    @Override
    public void commitInteractComplains(int rbiid, String orgid, String reason, int intid, final BaseCallback<BaseResponseBean> callback) {
        // A fresh datasource is created for each submission, and the model itself holds no state
        // between calls.
        new ComplainDatasource().commitComplain(rbiid, orgid, reason, intid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                final BaseResponseBean responseBean=response.body();

                // If the body is null, as Retrofit gives for an HTTP error status, neither
                // callback method is invoked.
                if(responseBean!=null){
                    if (responseBean.isSucceed()){

                        callback.onSucceed(responseBean);
                    }else{
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Runs when the request could not be carried out, for example with no connection;
                // the throwable is not passed on to the caller.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /** 投诉（类型， 类型id）
     * */
    @Override
    public void commitInformationComplains(int rbiid, String orgid, String reason, String nid, final BaseCallback<BaseResponseBean> callback) {
        // The datasource takes nid before reason, the reverse of this method's
        // parameter order. Swapping them here would send each value in the other's slot.
        new ComplainDatasource().commitInformationComplain(rbiid, orgid, nid, reason, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                final BaseResponseBean responseBean=response.body();

                // The same null-body rule as the interaction path applies here: no callback fires.
                if(responseBean!=null){
                    if (responseBean.isSucceed()){

                        callback.onSucceed(responseBean);
                    }else{
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

}
