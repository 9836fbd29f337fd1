/*
 * Runs the buy-product list request asynchronously through Retrofit and turns each outcome into
 * exactly one BaseCallback call. A body whose isSucceed holds goes to onSucceed; every other
 * outcome goes to onError with a message. The service proxy is built once per instance and reused
 * for every request.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyProductFragmentModelImp implements BuyProductFragmentModel {

    private BuyProductFragmentApi service = RequestUtils.createService(BuyProductFragmentApi.class);

    @Override
    public void getBuyProductFragmentList(String authId, String orgid, String appid, int pageNo, final BaseCallback<SmallBuyProductBean> callback) {
        // The int page becomes query text here. enqueue returns at once, and the callback below
        // runs later with the reply or the failure.
        service.getBuyProductFragmentList(authId, orgid, appid, String.valueOf(pageNo)).enqueue(new Callback<SmallBuyProductBean>() {
            @Override
            public void onResponse(Call<SmallBuyProductBean> call, Response<SmallBuyProductBean> response) {
                // body() is null when the HTTP status is not successful, so that case is
                // reported to onError before isSucceed is called.
                SmallBuyProductBean mBuyProductBean = response.body();
                if (mBuyProductBean == null)
                    callback.onError(response.message());
                else if (mBuyProductBean.isSucceed())
                    callback.onSucceed(mBuyProductBean);
                else callback.onError(mBuyProductBean.errmsg);
            }

            @Override
            public void onFailure(Call<SmallBuyProductBean> call, Throwable t) {
                // Every transport failure maps to this one fixed message, and the Throwable is not
                // passed on.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
