/*
 * Implements the entry-record operations by handing each id to a newly created MyEntryDataSource
 * and turning its Retrofit reply into calls on the shared callback. Every method splits the
 * outcome the same three ways. A parsed body passing isSucceed goes to onSucceed. A parsed body
 * failing it sends its errmsg to onError. A transport failure sends one fixed network-error
 * message. No state is kept between calls, so the methods have no required call order.
 */
package com.brarerio.vgmap.domain.my_entry;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyEntryDetailBean;
import com.brarerio.vgmap.bean.MyEntryDetailTopInfoBean;
import com.brarerio.vgmap.bean.MyEntryLastTimeBean;
import com.brarerio.vgmap.bean.MyEntryRecordBean;
import com.brarerio.vgmap.data.MyEntryDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEntryModelImpl implements MyEntryModel{

    @Override
    public void getMyEntryDetail(String id, final BaseCallback<MyEntryDetailBean> callBack) {
        // A new data source is created per request, so nothing is cached here; the detail bean is
        // handed over whole once its success flag checks out.
        new MyEntryDataSource().getMyEntryDetail(id, new Callback<MyEntryDetailBean>() {
            @Override
            public void onResponse(Call<MyEntryDetailBean> call, Response<MyEntryDetailBean> response) {
                MyEntryDetailBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        // The server's own message is forwarded, so the text the caller shows
                        // depends on the backend rather than on this class.
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEntryDetailBean> call, Throwable t) {
                // Retrofit calls onFailure when the request cannot complete or its reply cannot be
                // processed; the cause t is dropped and the caller sees only this fixed text.
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getMyEnryLastTime(String id, final BaseCallback<MyEntryLastTimeBean> callBack) {
        // Delegates to the data source's getLastEntryTime with the id unchanged; the callback
        // receives the whole MyEntryLastTimeBean rather than an extracted value.
        new MyEntryDataSource().getLastEntryTime(id, new Callback<MyEntryLastTimeBean>() {
            @Override
            public void onResponse(Call<MyEntryLastTimeBean> call, Response<MyEntryLastTimeBean> response) {
                MyEntryLastTimeBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEntryLastTimeBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void cancleMyEntry(String id, final BaseCallback<BaseResponseBean> callBack) {
        // A cancel counts as done only when onSucceed fires; a rejected cancel arrives as onError
        // with the server's message, so callers updating their view should wait for onSucceed.
        new MyEntryDataSource().cancleMyEntry(id, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getMyEntrryList(String id, final BaseCallback<MyEntryRecordBean> callBack) {
        // Forwards to the data source's getMyEntryLst with the id unchanged; the whole
        // MyEntryRecordBean reaches onSucceed, so the caller reads the records from the bean
        // itself.
        new MyEntryDataSource().getMyEntryLst(id, new Callback<MyEntryRecordBean>() {
            @Override
            public void onResponse(Call<MyEntryRecordBean> call, Response<MyEntryRecordBean> response) {
                MyEntryRecordBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEntryRecordBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getMyEntryTopInfo(String id, final BaseCallback<MyEntryDetailTopInfoBean> callBack) {
        // Fetches the top-info bean for the given id through the same success and failure split as
        // the other methods.
        new MyEntryDataSource().getMyEntryTopInfo(id, new Callback<MyEntryDetailTopInfoBean>() {
            @Override
            public void onResponse(Call<MyEntryDetailTopInfoBean> call, Response<MyEntryDetailTopInfoBean> response) {
                MyEntryDetailTopInfoBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEntryDetailTopInfoBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void judgeIfThisEntryIsFull(String id, final BaseCallback<BaseResponseBean> callBack) {
        // The answer arrives as a plain BaseResponseBean, so callers tell outcomes apart by which
        // callback fires and by the server's message.
        new MyEntryDataSource().judgeIfThisIsFull(id, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
