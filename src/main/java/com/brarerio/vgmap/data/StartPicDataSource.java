/*
 * Sends a picture URL, a link URL and an organization id to set the start-page image; the request
 * carries no auth id or UUID and runs asynchronously.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddStartImgApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

/**
 * 添加本地或者网络图片到启动页
 */

public class StartPicDataSource {

    private AddStartImgApi service = RequestUtils.createService(AddStartImgApi.class);

    public StartPicDataSource() {
    }


    public void setStartImage(String picUrl, String url, String orgid, Callback<BaseResponseBean> callback){
        service.setStartImage(picUrl,url,orgid)
                .enqueue(callback);
    }


}
