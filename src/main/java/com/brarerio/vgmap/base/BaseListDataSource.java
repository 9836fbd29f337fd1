/*
 * Sends a list request for a URL and parameters through a Retrofit service from RequestUtils, and
 * keeps the call so it can be cancelled.
 */
package com.brarerio.vgmap.base;

import android.support.annotation.Nullable;

import com.brarerio.vgmap.api.BaseListApi;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class BaseListDataSource {
    private BaseListApi service = RequestUtils.createService(BaseListApi.class);
    /**
     * Only the latest call is kept; a new request replaces it, so cancelRequest reaches only that
     * one.
     */
    private Call<ResponseBody> call;

    public void getListData(String url , Map<String, String> params, Callback callback) {
        call = service.getListData(url, params);
        call.enqueue(callback);
    }

    public void cancelRequest(){
        if(call != null){
            call.cancel();
        }
    }

    /**
     * BaseListModel sets json when the response body is readable and errmsg otherwise.
     */
    public static class BaseListResp{
        @Nullable
        public String json;
        @Nullable
        public String errmsg;
    }
}
